package app.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import ru.zenvinex.activities.NavHostActivity
import ru.zenvinex.mainflow.BookingFlowActivity
import ru.zenvinex.mainflow.MainFlowDestination
import ru.zenvinex.tools.browser.BrowserActivity

/**
 * The screens that open as activities of their own: the booking flow, the in-app browser, the
 * system's notification settings of the app (TURN_ON_NOTIFICATIONS) and the agreement page of an
 * action id (WEB_VIEW_ACTIONS: the legal information sheet's items, the bonus rules).
 * Null for any other key, which the navigator then opens as a fragment.
 */
object ActivityIntentFactory {

    fun createIntent(context: Context, screenKey: String?, data: Any?): Intent? = when (screenKey) {
        "NEW_BOOKING" -> BookingFlowActivity.createIntent(context, data as? MainFlowDestination)
        "URL" -> BrowserActivity.createIntent(context, data)
        "WEB_VIEW_ACTIONS" -> NavHostActivity.createActionIntent(context, data)
        "TURN_ON_NOTIFICATIONS" -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        else -> null
    }
}
