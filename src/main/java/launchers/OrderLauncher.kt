package launchers

import android.content.Intent
import ru.zenvinex.mainflow.MainFlowDestination

/**
 * Builds the intent that opens an order by its token, with the reason and source of the deeplink
 * that led there, if any.
 */
interface OrderLauncher {
    fun createIntent(
        token: String,
        oblavoReason: MainFlowDestination.BookingDestination.DeeplinkInfo.OblavoReason?,
        deeplinkSource: MainFlowDestination.BookingDestination.DeeplinkInfo.DeeplinkSource?,
        fromSource: MainFlowDestination.BookingDestination.FromSource?,
    ): Intent
}
