/*
 * Builds the price rows for extra services and the overall payment total of a booking record. Each
 * public map function forwards to a private builder that pairs a localized title with the offer's
 * price and its formatted text from CurrencyTool. Seats, baggage and meals differ only in how the
 * title is made. calculateTotal is separate: it adds the quote's price for the chosen payment type
 * to the passengers' own trip totals.
 */
package pelmetix

import app.locale.codes.CurrencyCode
import cyrovia.BaggageOffer
import cyrovia.MealDishOffer
import cyrovia.SeatSelection
import payment2.PaymentSelection
import currency.CurrencyTool
import app.payment.details.AdditionalServiceInfo
import app.payment.details.PaymentDetailsAirPassengerState
import quote.details.QuoteDetails
import resources.StringResource
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrZero
import text.TextArg
import text.UiText

internal object PriceSummaryMapper {

    @JvmStatic
    fun mapFlightSummary(offer: SeatSelection, converter: CurrencyTool): AdditionalServiceInfo {
        return createFlightRow(offer, converter)
    }

    @JvmStatic
    fun mapGroupSummary(offer: BaggageOffer, converter: CurrencyTool): AdditionalServiceInfo {
        return createGroupRow(offer, converter)
    }

    @JvmStatic
    fun mapPaymentSummary(offer: MealDishOffer, converter: CurrencyTool): AdditionalServiceInfo {
        return createPaymentRow(offer, converter)
    }

    /**
     * Returns the quote total for the record and payment type plus the passengers' service prices,
     * or null when the quote, payment or currency is missing.
     */
    @JvmStatic
    fun calculateTotal(
        recordIndex: Int,
        passengers: List<PaymentDetailsAirPassengerState>,
        quoteDetails: QuoteDetails?,
        payment: PaymentSelection?,
        currency: CurrencyCode?
    ): Price? {
        if (quoteDetails == null || payment == null || currency == null) return null

        // Passengers whose trip has no totalPrice are skipped, e.g. three passengers with one null
        // total contribute two prices.
        val summaryTotals = passengers.mapNotNull { it.paymentDetailsPassengerTrip.totalPrice }

        val basePriceWithServices = summaryTotals.sumOrZero(currency)

        // recordIndex must be a valid index into quoteDetails.quotes, or the lookup throws instead
        // of returning null.
        return quoteDetails.quotes[recordIndex].getTotalPrice(
            payment.selectedPaymentType
        ) + basePriceWithServices
    }

    private fun createFlightRow(offer: SeatSelection, converter: CurrencyTool): AdditionalServiceInfo {
        // The second argument joins row and letter, e.g. row 12 and letter C give "12C".
        val title =
            UiText.fromResource(
                StringResource.seatTitle,
                TextArg.fromString(offer.seatType),
                TextArg.fromString(offer.row.toString() + offer.letter)
            )
        val price = offer.price
        return AdditionalServiceInfo(
            title = title,
            priceText = UiText.fromString(converter.format(offer.price, showZero = true)),
            price = price,
        )
    }

    private fun createGroupRow(offer: BaggageOffer, converter: CurrencyTool): AdditionalServiceInfo {
        val title = buildServicesTitle(offer)
        val price = offer.price
        return AdditionalServiceInfo(
            title = title,
            priceText = UiText.fromString(converter.format(price, showZero = true)),
            price = price,
        )
    }

    private fun createPaymentRow(offer: MealDishOffer, converter: CurrencyTool): AdditionalServiceInfo {
        // Only an amount of exactly zero picks the free-meal title; any other amount uses the paid
        // title.
        val free = offer.price.amount == 0L
        val name = UiText.fromResource(
            if (free)
                StringResource.mealFree
            else
                StringResource.mealPaid
        )
        val price = offer.price
        return AdditionalServiceInfo(
            title = name,
            priceText = UiText.fromString(converter.format(price, showZero = true)),
            price = price,
        )
    }

    private fun buildServicesTitle(baggageOffer: BaggageOffer): UiText {
        // An offer with no bags gets its own title instead of an empty weight list.
        return if (baggageOffer.bags.isEmpty()) {
            UiText.fromResource(StringResource.noBaggage)
        } else {
            // Weights are joined in bag order, e.g. bags of 20 and 10 give "20, 10".
            val servicesText = baggageOffer.bags.joinToString(separator = ", ") { bag ->
                bag.weight.toString()
            }
            UiText.fromResource(StringResource.baggageWeights, TextArg.fromString(servicesText))
        }
    }
}
