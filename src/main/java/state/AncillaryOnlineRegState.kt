package state

import ancillary2.OnlineRegistrationAncillary
import app.ancillary3.ProcessError

/**
 * The online registration card of the order screen: loading while a purchase is in progress, the
 * offer to buy (with the airlines whose own online registration is paid, as a booster), or the
 * failed purchase.
 */
sealed class AncillaryOnlineRegState {

    object Loading : AncillaryOnlineRegState()

    data class Purchase(
        val ancillary: OnlineRegistrationAncillary,
        val error: ProcessError?,
        val errorBoosterVisible: Boolean,
        val boosterItems: List<String>,
    ) : AncillaryOnlineRegState()

    data class Error(val ancillary: OnlineRegistrationAncillary, val error: ProcessError?) : AncillaryOnlineRegState()
}
