/*
 * Converts an ancillary price JSON into a Price, taking the total amount and wrapping the currency
 * code.
 */
package ancillary.mapper

import app.locale.codes.CurrencyCode

import ru.zenvinex.core.main.model.Price
import ru.zenvinex.feature_cyrovia.data.network.model.AncillaryPriceJson

internal object PriceMapper {

    fun map(price: AncillaryPriceJson) = Price(
        amount = price.totalAmount,
        currency = CurrencyCode(price.currency),
    )
}
