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
    fun price(): Price = discountedPrice
    fun merchant(): Price = discountedPrice
    val totalPrice: Price get() = discountedPrice

    /** The bonuses spent on the order, as the payment details name them. */
    val bonusAmount: Long get() = appliedBonusAmount
    val bonusSpent: Long get() = appliedBonusAmount
    val bonusesSpent: Long get() = appliedBonusAmount

    /** The total to pay and the promo code's discount, as the order's payment details read them. */
    val total: Price get() = discountedPrice
    val discount: Price? get() = promocodeDiscount
}
