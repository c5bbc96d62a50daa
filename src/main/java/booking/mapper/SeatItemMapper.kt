package booking.mapper

import ancillary2.AirplaneSeatAncillary
import currency.CurrencyTool
import paymentdetails.PaymentDetailsRow
import strings.LocalizedStrings
import text.StringResource
import text.UiText

/**
 * Builds the price row for one passenger's selected seat on a plane: its number (row and
 * position, e.g. "12A") and its price.
 */
class SeatItemMapper(private val currencyTool: CurrencyTool) {

    fun mapSeat(
        groupIndex: Int,
        index: Int,
        item: AirplaneSeatAncillary
    ): PaymentDetailsRow.PriceRow {
        return PaymentDetailsRow.PriceRow(
            passengerGroupIndex = groupIndex,
            indexInPassengerGroup = index,
            title = UiText.fromRes(LocalizedStrings.seatNumber, StringResource.of("${item.row}${item.position}")),
            price = UiText.fromString(
                value = currencyTool.formatPrice(item.price, appendInCodeCurrency = true)
            )
        )
    }
}
