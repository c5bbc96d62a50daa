package vip

import ru.zenvinex.core.main.model.Price

/**
 * Whether the VIP status can be bought with the booking. Eligible carries its price and whether
 * the buyer chose it.
 */
sealed class VipStatus {

    object UnknownVip : VipStatus()

    object NotEligible : VipStatus()

    data class Eligible(val price: Price, val isVip: Boolean) : VipStatus() {
        val hasPrice: Boolean get() = price.moreThanZero
    }
}
