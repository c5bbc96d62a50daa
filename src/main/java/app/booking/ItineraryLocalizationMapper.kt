/*
 * Converts the network itinerary localization payload into a BookingLocalization. map reads the
 * five sections under codes and gives each to its own private mapper, which turns the JSON string
 * keys into typed codes. No state is kept between calls.
 */
package app.booking

import app.model.TransportCode
import app.booking.state.BookingLocalization
import app.booking.state.BookingLocalization.AircraftName
import app.booking.state.BookingLocalization.AirlineInfo
import app.booking.state.BookingLocalization.LocationInfo
import app.booking.state.BookingLocalization.NameCases
import ru.zenvinex.booking.data.network.model.itinerary.AirlineInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.AirportInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.CityInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.RailwayStationInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryLocalizationJson
import place.AirlineCode
import rail.routing.LocationCode

class ItineraryLocalizationMapper {

    /**
     * Wraps each aircraft key as a TransportCode and each value as an AircraftName. An empty input
     * map gives an empty table.
     */
    private fun mapAircrafts(json: Map<String, String>) = json.map { (key, value) ->
        TransportCode(key) to AircraftName(value)
    }.toMap()

    /**
     * The carrier code appears twice, as the map key and inside AirlineInfo. Both are built from
     * the same JSON key.
     */
    private fun mapAirlines(json: Map<String, AirlineInfoJson>) = json.map { (key, value) ->
        AirlineCode(key) to AirlineInfo(
            carrierCode = AirlineCode(key),
            name = value.name,
        )
    }.toMap()

    /**
     * The map key is the airport's own code, but LocationInfo.code comes from the airport's city
     * code, so a lookup by airport code returns city-coded info. No ruNameCases is passed. If
     * LocationCode.of gives equal codes for two keys, toMap keeps the later entry.
     */
    private fun mapAirports(json: Map<String, AirportInfoJson>) = json.map { (key, value) ->
        LocationCode.of(key) to LocationInfo(
            code = LocationCode.of(value.cityCode),
            name = value.name,
            cityName = value.city.cityName,
            countryName = value.city.countryName,
        )
    }.toMap()

    /**
     * Uses [key] as a source of truth. [cityName] can be used as [name].
     */
    private fun mapCities(json: Map<String, CityInfoJson>) = json.map { (key, value) ->
        LocationCode.of(key) to LocationInfo(
            code = LocationCode.of(key),
            name = value.cityName,
            cityName = value.cityName,
            countryName = value.countryName,
            ruNameCases = NameCases(
                inAccusative = value.ruNamecases?.inAccusative,
                fromGenetive = value.ruNamecases?.fromGenetive,
                inPrepositional = value.ruNamecases?.inPrepositional,
            ),
        )
    }.toMap()

    /**
     * Has the same shape as mapAirports: the entry is keyed by station code, code comes from the
     * station's city code, and name comes from stationName.
     */
    private fun mapRailwayStations(json: Map<String, RailwayStationInfoJson>) = json.map { (key, value) ->
        LocationCode.of(key) to LocationInfo(
            code = LocationCode.of(value.cityCode),
            name = value.stationName,
            cityName = value.city.cityName,
            countryName = value.city.countryName,
        )
    }.toMap()

    /**
     * Each section is mapped on its own, so an airport whose city code is absent from cities still
     * maps.
     */
    internal fun map(itineraryLocalizationJson: WithItineraryLocalizationJson): BookingLocalization {
        val codes = itineraryLocalizationJson.codes

        return BookingLocalization(
            airports = mapAirports(json = codes.airports),
            cities = mapCities(json = codes.cities),
            airlines = mapAirlines(json = codes.airlines),
            aircrafts = mapAircrafts(json = codes.aircrafts),
            railwayStations = mapRailwayStations(codes.railwayStationsJson),
        )
    }
}
