package app.dialog

import android.content.Context
import android.content.Intent
import ru.zenvinex.mainflow.BookingFlowActivity
import ru.zenvinex.mainflow.MainFlowDestination
import ru.zenvinex.tools.browser.BrowserActivity

/**
 * The screens that open as activities of their own: the booking flow and the in-app browser.
 * Null for any other key, which the navigator then opens as a fragment.
 */
object ActivityIntentFactory {

    fun createIntent(context: Context, screenKey: String?, data: Any?): Intent? = when (screenKey) {
        "NEW_BOOKING" -> BookingFlowActivity.createIntent(context, data as? MainFlowDestination)
        "URL" -> BrowserActivity.createIntent(context, data)
        else -> null
    }
}
