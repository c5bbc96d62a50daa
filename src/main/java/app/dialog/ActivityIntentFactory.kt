package app.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import ru.zenvinex.activities.NavHostActivity
import ru.zenvinex.mainflow.MainFlowDestination
import ru.zenvinex.tools.browser.BrowserActivity

/**
 * The screens that open as activities of their own: the booking flow, the in-app browser, the
 * system's notification settings of the app (TURN_ON_NOTIFICATIONS) and the agreement page of an
 * action id (WEB_VIEW_ACTIONS: the legal information sheet's items, the bonus rules).
 * Null for any other key, which the navigator then opens as a fragment.
 *
 * The booking flow is named by its class name, with the extra and flags that
 * BookingFlowActivity.createIntent gives: its activity's graph is not in the build yet (README),
 * and while the class is missing the navigator reports the screen as missing (onActivityMissing).
 */
object ActivityIntentFactory {

    private const val BOOKING_FLOW = "ru.zenvinex.mainflow.BookingFlowActivity"
    private const val BOOKING_PARAMS = "booking_params"

    fun createIntent(context: Context, screenKey: String?, data: Any?): Intent? = when (screenKey) {
        "NEW_BOOKING" -> (data as? MainFlowDestination)?.let {
            Intent().setClassName(context, BOOKING_FLOW).putExtra(BOOKING_PARAMS, it)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        "URL" -> BrowserActivity.createIntent(context, data)
        "WEB_VIEW_ACTIONS" -> NavHostActivity.createActionIntent(context, data)
        "TURN_ON_NOTIFICATIONS" -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        else -> null
    }
}
