package pricing

import app.booking.state.Booking
import currency.isRubles
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.sum
import ru.zenvinex.core.main.model.sumOrNull

internal object BonusCalculator {

    fun ticketsBonus(
        tickets: Map<RecordIndex, Fare>,
        bonusParams: Booking.BonusParams,
        ticketPercent: Float,
        usedBonusAmount: Long,
    ): Long {
        // Nothing is earned while any bonuses are spent on this order.
        if (!bonusParams.hasBonuses(usedBonusAmount)) return 0
        val totalTicketsPrice = tickets.values.map { it.totalPrice }.sum()
        return computeBonus(totalTicketsPrice, ticketPercent)
    }

    fun additionsBonus(
        services: Collection<Addon>,
        bonusParams: Booking.BonusParams,
        additionsPercent: Float,
        usedBonusAmount: Long,
    ): Long {
        if (!bonusParams.hasBonuses(usedBonusAmount)) return 0
        // Addon services earn nothing. With no other services, sumOrNull gives null and the bonus
        // is 0.
        val additionsPrice = services.filter { it is Addon.Insurance || it is Addon.Vip }.map { it.totalPrice }.sumOrNull() ?: return 0
        return computeBonus(additionsPrice, additionsPercent)
    }

    /**
     * The bonus earned on an amount that the caller has already found to be in roubles, rounded up
     * to a multiple of 100 like the ticket and service bonuses.
     */
    fun calculate(priceAmount: Long, bonusFraction: Float): Long {
        val bonusAmount = priceAmount * bonusFraction
        return ((bonusAmount / 100).toLong() + if (bonusAmount.mod(100f) > 0f) 1 else 0) * 100
    }

    /** Bonuses are only earned in roubles; the result is rounded up to a multiple of 100. */
    private fun computeBonus(priceAmountInCents: Price, bonusFraction: Float): Long =
        if (isRubles(priceAmountInCents.currency)) {
            // Example: 1_234_500 cents × 0.05 = 61_725, rounded up to 61_800 cents. The result
            // stays in cents.
            val bonusAmount = priceAmountInCents.amount * bonusFraction
            ((bonusAmount / 100).toLong() + if (bonusAmount.mod(100f) > 0f) 1 else 0) * 100
        } else {
            0
        }

    private fun Booking.BonusParams.hasBonuses(usedBonusAmount: Long): Boolean = isAvailableBonusesByLocalization
        && isEarningBonusAvailable
        && usedBonusAmount == 0L
}
