package pricing

import ancillary.AncillaryCart
import app.booking.state.Booking
import fares.AviaFares
import insurance.Insurances
import payment.Payment
import app.promocode.PromocodeDetails
import quote.details.QuoteDetails
import railwaystate.RailwayBooking
import vip.VipProduct

internal object SummaryFactory {

    fun create(
        booking: Booking,
        ancCart: AncillaryCart?,
        fares: AviaFares,
        railwayState: RailwayBooking?,
        payment: Payment?,
        quoteDetails: QuoteDetails,
        insurances: Insurances,
        vip: VipProduct,
        bonusModel: BonusModel,
        promocode: PromocodeDetails?,
    ): PaymentSummary {
        return createSummary(
            booking, ancCart, fares, railwayState, payment, quoteDetails,
            insurances, vip, bonusModel, promocode
        )
    }

    private fun createSummary(
        booking: Booking,
        ancCart: AncillaryCart?,
        fares: AviaFares,
        railwayState: RailwayBooking?,
        payment: Payment?,
        quoteDetails: QuoteDetails,
        insurances: Insurances,
        vip: VipProduct,
        bonusModel: BonusModel,
        promocode: PromocodeDetails?
    ): PaymentSummary {
        // Tickets are keyed by RecordIndex, so each record contributes one ticket price.
        val tickets = TicketsFactory.create(booking, fares, railwayState, payment, quoteDetails)
        val services = ServicesFactory.create(ancCart, insurances, vip)

        // The discount and the earned bonuses use the same tickets and services, so the shown
        // total and the bonuses agree.
        val discountResult = PriceCalculator.calculate(tickets, services, promocode, bonusModel.usedAmount)

        // Earned bonuses use prices before the promocode and bonus discounts. Both are 0 whenever
        // usedAmount is nonzero.
        val bonuses = PaymentSummary.Available.Bonuses(
            ticketsBonus = BonusCalculator.ticketsBonus(
                tickets,
                booking.bonusParams,
                bonusModel.ticketPercent,
                bonusModel.usedAmount
            ),
            additionsBonus = BonusCalculator.additionsBonus(
                services,
                booking.bonusParams,
                bonusModel.additionsPercent,
                bonusModel.usedAmount
            ),
            crossaleBonus = if (booking.isFirstOrderForAccount) {
                bonusModel.welcomeBonusAmount
            } else {
                0
            }
        )
        val details = PaymentSummary.Available.Details(
            tickets = tickets,
            services = services,
            isServicesLoading = ancCart != null
        )
        return PaymentSummary.Available(
            price = discountResult,
            bonuses = bonuses,
            details = details
        )
    }
}
