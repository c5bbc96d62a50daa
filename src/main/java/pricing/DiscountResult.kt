package pricing

import ru.zenvinex.core.main.model.Price

/**
 * promocodeDiscount is null without a promocode; appliedBonusAmount is in whole units.
 */
class DiscountResult(
    val discountedPrice: Price,
    val promocodeDiscount: Price?,
    val appliedBonusAmount: Long,
) {
    /** The price to pay, as the summary's readers name it. */
    val price: Price get() = discountedPrice
    val totalPrice: Price get() = discountedPrice

    /** The bonuses spent on the order, as the payment details name them. */
    val bonusAmount: Long get() = appliedBonusAmount
    val bonusSpent: Long get() = appliedBonusAmount
}
