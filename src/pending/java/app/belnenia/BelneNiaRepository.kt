package app.belnenia

import gn.a_2
import gn.b_2
import org.joda.time.k_2
import belnenia.source.PriceDataSource
import qg.v_2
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

    private val dateFormat: b_2 = a_2.b("yyyy-MM-dd")

    fun loadBelneNia(searchParams: PriceRequest, currency: String): v_2<Map<k_2, Long>> {
        // PriceRequest must be sealed for this when to compile without an else, so each new
        // subtype needs its own branch here.
        return when (searchParams) {
            is OneWaySearchParams -> loadOneWayBelneNia(searchParams, currency)
            is RoundTripSearchParams -> loadRoundTripBelneNia(searchParams, currency)
        }
    }

    private fun loadOneWayBelneNia(
        searchParams: OneWaySearchParams,
        currency: String
    ): v_2<Map<k_2, Long>> {
        return dataSource
            .getOneWayPrices(searchParams, currency)
            .z(::mapOneWayPrices)
    }

    /**
     * Only economy day prices count, and only the first CHEAPEST variant of each. Days with none
     * are left out, and a later entry for the same date overwrites an earlier one.
     */
    private fun mapOneWayPrices(response: OneWayBelneNiaJsonResponse): Map<k_2, Long> {
        val result = mutableMapOf<k_2, Long>()
        response.dayPrices.forEach { dayPrice ->
            if (dayPrice.cabinClass == CabinClassJson.ECONOMY) {
                dayPrice.variants.find { it.type == PriceTypeJson.CHEAPEST }?.let { cheapest ->
                    result[k_2.T(dayPrice.departureDate, dateFormat)] = AmountConverter.convert(cheapest.amount)
                }
            }
        }
        return result
    }

    private fun loadRoundTripBelneNia(
        searchParams: RoundTripSearchParams,
        currency: String
    ): v_2<Map<k_2, Long>> {
        return dataSource
            .getRoundTripPrices(searchParams, currency)
            .z(::mapRoundTripPrices)
    }

    /**
     * Same filtering as the one-way mapping, but keyed by return date rather than departure date.
     */
    private fun mapRoundTripPrices(response: RoundTripBelneNiaJsonResponse): Map<k_2, Long> {
        val result = mutableMapOf<k_2, Long>()
        response.dayPrices.forEach { dayPrice ->
            if (dayPrice.cabinClass == CabinClassJson.ECONOMY) {
                dayPrice.variants.find { it.type == PriceTypeJson.CHEAPEST }?.let { cheapest ->
                    result[k_2.T(dayPrice.returnDate, dateFormat)] = AmountConverter.convert(cheapest.amount)
                }
            }
        }
        return result
    }
}
