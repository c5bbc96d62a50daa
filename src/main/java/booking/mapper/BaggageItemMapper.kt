/*
 * Turns a selected baggage ancillary into one price row: the title sums up the bag weights, and
 * the price is the ancillary's price formatted with its currency code.
 */
package booking.mapper

import ancillary2.BaggageAncillary
import currency.CurrencyTool
import app.ancillary3.Bag
import paymentdetails.PaymentDetailsRow
import strings.LocalizedStrings
import text.StringResource
import text.UiText

class BaggageItemMapper(private val currencyTool: CurrencyTool) {

    fun mapBaggage(
        groupIndex: Int,
        indexInGroup: Int,
        selectedBaggage: BaggageAncillary
    ): PaymentDetailsRow.PriceRow {
        return PaymentDetailsRow.PriceRow(
            passengerGroupIndex = groupIndex,
            indexInPassengerGroup = indexInGroup,
            title = bagsSummary(selectedBaggage.bags),
            price = UiText.fromString(
                value = currencyTool.formatPrice(selectedBaggage.price, appendInCodeCurrency = true)
            )
        )
    }

    /**
     * An empty bag list gets the no-baggage label. Otherwise the weights are joined, so bags of 10
     * and 23 give "10, 23", which is placed into the baggage-weights string.
     */
    private fun bagsSummary(bags: List<Bag>): UiText {
        return if (bags.isEmpty()) {
            UiText.fromRes(LocalizedStrings.noBaggage)
        } else {
            val summary = bags.joinToString(separator = ", ") { formatBag(it) }
            UiText.fromRes(
                LocalizedStrings.baggageWeights,
                StringResource.of(summary),
            )
        }
    }

    private fun formatBag(bag: Bag): CharSequence {
        return bag.weight.toString()
    }
}
