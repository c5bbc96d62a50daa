/*
 * Turns a price request into a map from calendar date to the cheapest economy price, using one-way
 * or round-trip price lists from the data source. loadBelneNia picks the branch by the request's
 * type. Each branch fetches its prices and maps the response inside the Single. Both mappers keep
 * only economy day entries that have a cheapest variant, parse the date with the shared formatter,
 * and convert the amount through AmountConverter.
 */
package app.belnenia

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.LocalDate
import belnenia.source.PriceDataSource
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.utils.AmountConverter
import ru.zenvinex.pricesearch.data.network.model.CabinClassJson
import ru.zenvinex.pricesearch.data.network.model.OneWayBelneNiaJsonResponse
import ru.zenvinex.pricesearch.data.network.model.PriceTypeJson
import ru.zenvinex.pricesearch.data.network.model.RoundTripBelneNiaJsonResponse
import app.search4.OneWaySearchParams
import app.search4.PriceRequest
import app.search4.RoundTripSearchParams

class BelneNiaRepository(
    private val dataSource: PriceDataSource
) {

    /**
     * The response's date strings must match this pattern; any other form makes LocalDate.parse
     * throw inside map, and the Single then fails with that error.
     */
    private val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

    fun loadBelneNia(searchParams: PriceRequest, currency: String): Single<Map<LocalDate, Long>> {
        return when (searchParams) {
            is OneWaySearchParams -> loadOneWayBelneNia(searchParams, currency)
            is RoundTripSearchParams -> loadRoundTripBelneNia(searchParams, currency)
        }
    }

    private fun loadOneWayBelneNia(
        searchParams: OneWaySearchParams,
        currency: String
    ): Single<Map<LocalDate, Long>> {
        return dataSource
            .getOneWayPrices(searchParams, currency)
            .map(::mapOneWayPrices)
    }

    private fun mapOneWayPrices(response: OneWayBelneNiaJsonResponse): Map<LocalDate, Long> {
        val result = mutableMapOf<LocalDate, Long>()
        response.dayPrices.forEach { dayPrice ->
            if (dayPrice.cabinClass == CabinClassJson.ECONOMY) {
                // find takes the first CHEAPEST variant. A day with none adds nothing, so its date
                // is missing from the map, not zero. If two entries share a date, the later one
                // overwrites the earlier.
                dayPrice.variants.find { it.type == PriceTypeJson.CHEAPEST }?.let { cheapest ->
                    result[LocalDate.parse(dayPrice.departureDate, dateFormat)] = AmountConverter.convert(cheapest.amount)
                }
            }
        }
        return result
    }

    private fun loadRoundTripBelneNia(
        searchParams: RoundTripSearchParams,
        currency: String
    ): Single<Map<LocalDate, Long>> {
        return dataSource
            .getRoundTripPrices(searchParams, currency)
            .map(::mapRoundTripPrices)
    }

    /**
     * Unlike the one-way mapper, this keys each price by the return date, not the departure date.
     */
    private fun mapRoundTripPrices(response: RoundTripBelneNiaJsonResponse): Map<LocalDate, Long> {
        val result = mutableMapOf<LocalDate, Long>()
        response.dayPrices.forEach { dayPrice ->
            if (dayPrice.cabinClass == CabinClassJson.ECONOMY) {
                // The same filtering applies as for one-way prices: economy only, first CHEAPEST
                // variant only, and a later entry for a date replaces an earlier one.
                dayPrice.variants.find { it.type == PriceTypeJson.CHEAPEST }?.let { cheapest ->
                    result[LocalDate.parse(dayPrice.returnDate, dateFormat)] = AmountConverter.convert(cheapest.amount)
                }
            }
        }
        return result
    }
}
