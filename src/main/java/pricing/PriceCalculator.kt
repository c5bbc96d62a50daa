/*
 * Computes the price to pay for tickets and add-ons by summing their totals, subtracting a promo
 * code discount and then subtracting spent bonuses in roubles. The promo code step runs first, so
 * the bonus cap is computed from the already discounted price. The result carries the final price,
 * the promo code discount and the bonus amount actually applied.
 */
package pricing

import app.locale.codes.CurrencyCode
import app.promocode.PromocodeDetails
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.sum
import ru.zenvinex.core.main.utils.centsToUnits
import ru.zenvinex.core.main.utils.unitsToCents

internal object PriceCalculator {

    fun calculate(
        tickets: Map<RecordIndex, Fare>,
        services: Collection<Addon>,
        promocode: PromocodeDetails?,
        usedBonusAmount: Long,
    ): DiscountResult {
        // All ticket and add-on totals are summed into one Price, and its currency decides whether
        // bonuses apply.
        val initialPrice = sequenceOf(tickets.values.map { it.totalPrice }, services.map { it.totalPrice }).flatten().sum()
        return applyDiscounts(initialPrice, promocode, usedBonusAmount)
    }

    private fun applyDiscounts(
        initialPrice: Price,
        promocode: PromocodeDetails?,
        usedBonusAmount: Long,
    ): DiscountResult {
        val currency = initialPrice.currency
        var result = initialPrice

        var promocodeDiscount: Price? = null
        if (promocode != null) {
            // The discount is the part of the price above minOrderAmount, clamped to
            // 0..discountPrice.amount. With a 10,300.00 price, a 10,000.00 minimum and a 500.00
            // discount, it is 300.00. At 12,000.00 it is the full 500.00.
            promocodeDiscount = (result.minus(promocode.minOrderAmount))
                .map { originalPrice -> promocodeAmount(promocode, originalPrice) }
            result = result.minus(promocodeDiscount)
        }

        // This stays 0 for prices not in roubles or when no bonuses are requested, and that is the
        // value DiscountResult reports.
        var actuallyUsedBonusAmount = 0L
        if (currency == RUB && usedBonusAmount != 0L) {
            // A requested amount outside 500..2000 throws IllegalStateException instead of being
            // clamped.
            check(usedBonusAmount in bonusRange) {
                "Указанное количество бонусов ($usedBonusAmount) вне разрешенного диапазона $bonusRange"
            }
            // Bonuses are applied only when the remainder above the threshold reaches the range minimum
            val refPriceMinusPromocode = result.minus(promocode?.minOrderAmount ?: referencePrice)
            // Bonuses may cover only what lies above the promo code's minimum, or above
            // referencePrice when there is no promo code, converted to whole units and floored at
            // zero.
            val totalStep1 = refPriceMinusPromocode.amount.centsToUnits().coerceAtLeast(0L)
            if (totalStep1 >= bonusRange.first) {
                // Example without a promo code: a 10,800.00 price leaves 800 units, so a request
                // of 1000 applies 800. A 10,300.00 price leaves 300, which is below 500, so none
                // apply.
                actuallyUsedBonusAmount = usedBonusAmount.coerceAtMost(totalStep1)
            }
            val bonusPrice = Price(actuallyUsedBonusAmount.unitsToCents(), RUB)
            result = result.minus(bonusPrice)
        }
        return DiscountResult(result, promocodeDiscount, actuallyUsedBonusAmount)
    }

    private fun promocodeAmount(promocode: PromocodeDetails, amountMinusZeroPoint: Long): Long {
        return amountMinusZeroPoint.coerceIn(0L, promocode.discountPrice.amount)
    }
}

private val RUB = CurrencyCode("RUB")
private val bonusRange = 500L..2000L
private val referencePrice = Price(10_000_00, RUB)
