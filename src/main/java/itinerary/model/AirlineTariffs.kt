/*
 * Serializable value holding fare variants, airline and currency for one trip index and record
 * index; only initialFareVariant is readable outside, though private fields still count in equals,
 * hashCode and serialization.
 */
package itinerary.model

import app.locale.codes.CurrencyCode
import java.io.Serializable
import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.core.main.model.RecordIndex

data class AirlineTariffs(
    private val tripIndex: Int,
    private val recordIndex: RecordIndex,
    private val fareVariants: List<FareVariantJson>,
    private val airline: AirlineJson?,
    private val fareTableExists: Boolean,
    private val currencyCode: CurrencyCode,
    val initialFareVariant: FareVariantJson,
) : Serializable
