/*
 * Assembles an available cart summary from a booking snapshot. Ticket prices and paid add-ons are
 * built first. The same two collections then feed PriceCalculator for the price to pay and
 * BonusCalculator for the bonuses earned, alongside the welcome bonus. The result pairs that price
 * and bonus information with the itemised tickets and services.
 */
package pricing

import app.cart.ProductCart
import app.booking.state.Booking
import fares.RecordFares
import insurance2.InsuranceAgreement
import payment2.PaymentSelection
import app.promocode.PromocodeDetails
import quote.details.QuoteDetails
import app.railway.epics.RailwayState
import vip.VipStatus

internal object SummaryFactory {

    fun create(
        booking: Booking,
        ancCart: ProductCart?,
        fares: RecordFares?,
        railwayState: RailwayState?,
        payment: PaymentSelection?,
        quoteDetails: QuoteDetails?,
        insurances: InsuranceAgreement?,
        vip: VipStatus?,
        bonusModel: BonusModel,
        promocode: PromocodeDetails?,
    ): CartSummaryState {
        // Passes every argument through unchanged, in the same order.
        return createSummary(
            booking, ancCart, fares, railwayState, payment, quoteDetails,
            insurances, vip, bonusModel, promocode
        )
    }

    private fun createSummary(
        booking: Booking,
        ancCart: ProductCart?,
        fares: RecordFares?,
        railwayState: RailwayState?,
        payment: PaymentSelection?,
        quoteDetails: QuoteDetails?,
        insurances: InsuranceAgreement?,
        vip: VipStatus?,
        bonusModel: BonusModel,
        promocode: PromocodeDetails?
    ): CartSummaryState {
        val tickets = priceBooking(booking, fares, railwayState, payment, quoteDetails)
        val services = buildAddons(ancCart, insurances, vip)

        // Both calculators receive the requested bonusModel.usedAmount rather than the applied
        // amount, and BonusCalculator returns zero earnings whenever that amount is nonzero.
        val discountResult = PriceCalculator.calculate(tickets, services, promocode, bonusModel.usedAmount)

        val bonuses = CartSummaryState.Available.Bonuses(
            ticketBonuses = BonusCalculator.ticketsBonus(
                tickets,
                booking.bonusParams,
                bonusModel.ticketPercent,
                bonusModel.usedAmount
            ),
            serviceBonuses = BonusCalculator.additionsBonus(
                services,
                booking.bonusParams,
                bonusModel.additionsPercent,
                bonusModel.usedAmount
            ),
            welcomeBonusAmount = if (booking.isFirstOrderForAccount) {
                // The welcome bonus is given only on an account's first order, and is 0 otherwise.
                bonusModel.welcomeBonusAmount
            } else {
                0
            }
        )
        // isServicesAvailable reflects only whether a cart was found, not whether it holds any
        // services.
        val details = CartSummaryState.Available.Details2(
            tickets = tickets,
            paidServices = services,
            isServicesAvailable = ancCart != null
        )
        // priceInfo is the DiscountResult itself, so readers get the price after the promo code
        // and bonuses.
        return CartSummaryState.Available(
            priceInfo = discountResult,
            earnBonusesInfo = bonuses,
            details = details
        )
    }
}
