/*
 * Turns the carriers section of a search response, keyed by code string, into CarrierInfo values
 * keyed by AirlineCode, carrying the name and the rzd flag.
 */
package app.search.mapping

import app.search.model.CarrierInfo
import place.AirlineCode
import ru.zenvinex.search.internal.data.network.model.CarrierInfoJson

class CarrierMapper {
    private fun transformCarrier(entry: Map.Entry<String, CarrierInfoJson>) = CarrierInfo(
        carrierCode = AirlineCode(entry.key),
        name = entry.value.name,
        isRzd = entry.value.rzd,
    )


    fun transformCarriers(
        infos: Map<String, CarrierInfoJson>,
    ): Map<AirlineCode, CarrierInfo> {
        // A LinkedHashMap keeps carriers in the input map's iteration order.
        val carriers = LinkedHashMap<AirlineCode, CarrierInfo>()
        infos.map { entry ->
            carriers[AirlineCode(entry.key)] = transformCarrier(entry)
        }
        return carriers
    }
}
