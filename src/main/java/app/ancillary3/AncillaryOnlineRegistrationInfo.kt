package app.ancillary3

import ancillary2.OnlineRegistrationAncillary

/**
 * What the online registration entries add up to: the cheapest product on offer, the purchased
 * one, how many are in progress and delivered, and the error that stops them.
 */
data class AncillaryOnlineRegistrationInfo(
    val isBlocked: Boolean,
    val error: ProcessError?,
    val availableProduct: OnlineRegistrationAncillary?,
    val purchasedProduct: OnlineRegistrationAncillary?,
    val progressCount: Int,
    val quantity: Int,
    val availableProducts: List<OnlineRegistrationAncillary>,
)
