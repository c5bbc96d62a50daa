/*
 * Turns a ticket search answer into ReferenceDataImpl: transports go through TransportInfoMapper,
 * and each other code-keyed table goes through mapToKeyed with a converter below. Each result is
 * keyed by a code read from the built object.
 */
package search.mapper

import app.locale.codes.CountryCode
import app.travel.ReferenceDataImpl
import rail.routing.CarrierCode
import rail.routing.CarrierInfo
import rail.routing.CityInfo
import rail.routing.CountryInfo
import rail.routing.LocationCode
import rail.routing.PortInfo
import ru.zenvinex.assistant.data.network.model.message.answer.CarrierInfoJson
import ru.zenvinex.assistant.data.network.model.message.answer.CityInfoJson
import ru.zenvinex.assistant.data.network.model.message.answer.CountryInfoJson
import ru.zenvinex.assistant.data.network.model.message.answer.PortInfoJson
import ru.zenvinex.assistant.data.network.model.message.answer.SearchResponse

/**
 * Builds the reference data of a ticket search answer: its transports, carriers, cities, countries
 * and ports, each keyed by its code.
 */
class SearchResponseMapper {

    /**
     * One transport mapper per instance, used for the transports table.
     */
    private val transportMapper = TransportInfoMapper()

    /**
     * If two entries of one table produce equal keys, associateBy keeps the later one.
     */
    fun mapSearchResponse(response: SearchResponse): ReferenceDataImpl =
        ReferenceDataImpl(
            transports = transportMapper.mapTransports(response.transports),
            carriers = mapToKeyed(response.carriers, CarrierInfo::carrierCode, ::toCarrier),
            cities = mapToKeyed(response.cities, CityInfo::locationCode, ::toCity),
            countries = mapToKeyed(response.countries, CountryInfo::countryCode, ::toCountry),
            ports = mapToKeyed(response.ports, PortInfo::locationCode, ::toPort),
        )

    /**
     * The table key becomes the carrier code.
     */
    private fun toCarrier(entry: Map.Entry<String, CarrierInfoJson>) =
        CarrierInfo(CarrierCode(entry.key), entry.value.name, entry.value.isRzd)

    /**
     * The key is parsed by LocationCode.parser into the city's code; missing name cases give null.
     */
    private fun toCity(entry: Map.Entry<String, CityInfoJson>) =
        CityInfo(
            locationCode = LocationCode.parser.parse(entry.key),
            name = entry.value.name,
            countryCode = CountryCode(entry.value.countryCode),
            namecases = entry.value.nameCases?.let {
                // Arguments are positional, so their order must match NameCases' constructor.
                CityInfo.NameCases(it.into, it.from, it.through, it.where, it.dative, it.instrumental)
            },
        )

    private fun toCountry(entry: Map.Entry<String, CountryInfoJson>) =
        CountryInfo(CountryCode(entry.key), entry.value.name)

    /**
     * Both the port's own key and its cityCode are parsed by LocationCode.parser.
     */
    private fun toPort(entry: Map.Entry<String, PortInfoJson>) =
        PortInfo(
            locationCode = LocationCode.parser.parse(entry.key),
            name = entry.value.name,
            cityCode = LocationCode.parser.parse(entry.value.cityCode),
        )
}
