package ru.zenvinex.suggests.android.data.model

import geo.Coordinates
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.Translation
import travel.model.Location2

/**
 * A row of the ports table of the bundled suggestion database (PortDao): an airport, station or
 * bus station and the city it serves. The location's name is the code of its country, as for
 * cities.
 */
class PortEntity(
    val codeValue: String,
    val cityCodeValue: String,
    val countryCode: String,
    override val type: Location2.TransportSegment.TransportType,
    override val carrierCodeType: Location2.TransportSegment.CarrierCodeType,
    val names: Translation,
    val cityNames: Translation,
    val latitude: Double?,
    val longitude: Double?,
    val searchIndex: String,
) : Location2.TransportSegment {

    override val code: LocationCode
        get() = LocationCode.parse(codeValue)

    override val stationCode: LocationCode
        get() = code

    override val cityCode: LocationCode
        get() = LocationCode.parse(cityCodeValue)

    override val translation: Translation
        get() = names

    override val shortTranslation: Translation
        get() = names

    /** The names of the city the port serves. */
    override val carrierName: Translation
        get() = cityNames

    override val name: String
        get() = countryCode

    override val coordinates: Coordinates?
        get() = if (latitude != null && longitude != null) Coordinates(latitude, longitude) else null
}
