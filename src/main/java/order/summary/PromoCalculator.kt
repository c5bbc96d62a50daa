package order.summary

import ru.zenvinex.api.booking.model.promocode.PromoCodeJson

/**
 * Applies a promo code's absolute discount to an order. The code works only from its minimum order
 * amount on, and never takes the price below zero.
 */
internal object PromoCalculator {

    /**
     * The total after the discount. The bought amount (services paid apart, such as online
     * registration) is never discounted, so the discount is at most the rest of the total.
     */
    fun calculateTotal(amount: Long, boughtAmount: Long, promoCode: PromoCodeJson): Long =
        amount - discount(amount - boughtAmount, amount, promoCode)

    /**
     * The code applied to the tickets and the services together; [Discounted.diff] is what is left
     * of the tickets' price once the discount is taken off it.
     */
    fun calculateWithAdditionalServices(
        ticketsAmount: Long,
        servicesAmount: Long,
        promoCode: PromoCodeJson?,
    ): Discounted {
        val discount = promoCode?.let { discount(ticketsAmount, ticketsAmount + servicesAmount, it) } ?: 0L
        return Discounted(ticketsAmount - discount)
    }

    private fun discount(discountable: Long, orderAmount: Long, promoCode: PromoCodeJson): Long {
        if (orderAmount < (promoCode.minOrderAmount ?: 0L)) return 0L
        return promoCode.absolute.amount.toLong().coerceIn(0L, discountable.coerceAtLeast(0L))
    }

    class Discounted(val diff: Long)
}
