package booking.mapper

import app.payment2.PaymentDetails
import com.kupi.R
import currency.CurrencyTool
import paymentdetails.PaymentDetailsRow
import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.core.main.model.Price
import text.StringResource
import text.UiText

/**
 * Builds the tariff rows of one booking record: one price row per passenger quote of the record,
 * titled with the selected fare's name.
 */
class RailwayItemMapper(private val currencyTool: CurrencyTool) {

    /**
     * Rows are numbered from startIndex, one index each; the index after the last row is returned
     * with them. Without quotes for the record, one row carries the fare's adult price.
     */
    fun buildTariffItems(
        recordIndex: Int,
        startIndex: Int,
        tariffsData: FareVariantJson,
        details: PaymentDetails,
    ): Pair<List<PaymentDetailsRow>, Int> {
        val amounts = details.markup?.getOrNull(recordIndex)?.map { it.paymentSum }
            ?.takeIf { it.isNotEmpty() }
            ?: listOf(tariffsData.farePrices.adultPriceAmount)
        var index = startIndex
        val rows = amounts.map { amount ->
            PaymentDetailsRow.PriceRow(
                passengerGroupIndex = recordIndex,
                indexInPassengerGroup = index++,
                title = UiText.fromRes(R.string.fareClassTitle, StringResource.of(tariffsData.name)),
                price = UiText.fromString(
                    value = currencyTool.formatPrice(Price(amount, details.currency), appendInCodeCurrency = true)
                ),
            )
        }
        return rows to index
    }
}
