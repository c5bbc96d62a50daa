/*
 * Converts one itinerary segment JSON into an AviaSegment or an RzdSegment, chosen by the
 * transport type recorded for the segment's record index. Both builders copy the same carrier,
 * departure, arrival and flag fields. Place names come from the localization code tables, which
 * are checked as airports, then railway stations, then cities. An instance is bound to one
 * itinerary and its localization, so it serves all segments of that booking.
 */
package app.di.search

import app.avia.model.FlightKey
import itinerary2.AviaSegment
import itinerary2.RzdSegment
import itinerary2.Segment
import itinerary2.TransportType
import place.AirlineCode
import place.TransportModelCode as EquipmentFormatter
import place.FlightNumbers
import rail.routing.LocationCode
import place.LocationInfo
import ru.zenvinex.booking.data.network.model.itinerary.ItinerarySegmentJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryLocalizationJson
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.core.main.model.TripIndex
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SegmentMapper(
    private val itineraryJson: WithItineraryJson,
    private val itineraryLocalization: WithItineraryLocalizationJson
) {

    /**
     * airlineCode becomes the marketing carrier and carrierCode the operating carrier, and
     * equipment is wrapped only when present. flightTime is read as minutes, so 95 gives 1h35m.
     * The transit visa flag is true whenever transitVisa is non-null.
     */
    private fun ItinerarySegmentJson.buildFlightSegment(segmentIndex: Int): AviaSegment {
        val carrierInfo = Segment.CarrierInfo(
            marketingCarrier = AirlineCode(airlineCode),
            operatingCarrier = AirlineCode(carrierCode),
            transportModelCode = equipment?.let { EquipmentFormatter(it) }
        )
        // The flight designator reuses the marketing carrier built above with the segment's flight
        // number, so it always agrees with carrierInfo.
        return AviaSegment(
            carrierInfo = carrierInfo,
            segmentIndex = SegmentIndex(segmentIndex),
            recordIndex = RecordIndex(recordIndex),
            tripIndex = TripIndex(tripIndex),
            departure = Segment.Departure(
                date = departureDate,
                locationCode = LocationCode.of(departurePortCode),
                locationInfo = resolveLocation(departurePortCode),
                terminalLabel = departureTerminal
            ),
            arrival = Segment.Arrival(
                date = arrivalDate,
                locationCode = LocationCode.of(arrivalPortCode),
                locationInfo = resolveLocation(arrivalPortCode),
                terminalLabel = arrivalTerminal
            ),
            travelDuration = flightTime.toDuration(DurationUnit.MINUTES),
            isNightTransfer = isNightTransfer,
            isPortChange = isAirportChange,
            isTransitVisaRequired = transitVisa != null,
            cabinClass = cabinClass,
            transportNumber = flightNumber,
            fareTableExists = fareTableExists,
            transitSegments = transitSegments,
            flightDesignator = FlightKey(
                carrierCode = carrierInfo.marketingCarrier,
                flightNumber = FlightNumbers(flightNumber)
            )
        )
    }

    /**
     * Uses the same field mapping as the flight builder but sets no flight designator.
     * flightNumber still fills transportNumber, and flightTime is still read as minutes.
     */
    private fun ItinerarySegmentJson.buildTrainSegment(segmentIndex: Int): RzdSegment {
        return RzdSegment(
            carrierInfo = Segment.CarrierInfo(
                marketingCarrier = AirlineCode(airlineCode),
                operatingCarrier = AirlineCode(carrierCode),
                transportModelCode = equipment?.let { EquipmentFormatter(it) }
            ),
            segmentIndex = SegmentIndex(segmentIndex),
            recordIndex = RecordIndex(recordIndex),
            tripIndex = TripIndex(tripIndex),
            departure = Segment.Departure(
                date = departureDate,
                locationCode = LocationCode.of(departurePortCode),
                locationInfo = resolveLocation(departurePortCode),
                terminalLabel = departureTerminal
            ),
            arrival = Segment.Arrival(
                date = arrivalDate,
                locationCode = LocationCode.of(arrivalPortCode),
                locationInfo = resolveLocation(arrivalPortCode),
                terminalLabel = arrivalTerminal
            ),
            travelDuration = flightTime.toDuration(DurationUnit.MINUTES),
            isNightTransfer = isNightTransfer,
            isPortChange = isAirportChange,
            isTransitVisaRequired = transitVisa != null,
            cabinClass = cabinClass,
            transportNumber = flightNumber,
            fareTableExists = fareTableExists,
            transitSegments = transitSegments
        )
    }

    /**
     * Returns the first match in the order airports, railway stations, cities, so a code listed in
     * several tables resolves to its airport entry.
     */
    private fun resolveLocation(locationCode: String): LocationInfo {
        // можем получить любую информацию несмотря на её тип.
        itineraryLocalization.codes.airports[locationCode]?.let {
            return LocationInfo(
                locationName = it.name,
                cityName = it.city.cityName,
                countryName = it.city.countryName
            )
        }

        itineraryLocalization.codes.railwayStationsJson[locationCode]?.let {
            return LocationInfo(
                locationName = it.stationName,
                cityName = it.city.cityName,
                countryName = it.city.countryName
            )
        }

        // For a code that only names a city, the city name fills both the location name and the
        // city name.
        itineraryLocalization.codes.cities[locationCode]?.let {
            return LocationInfo(
                locationName = it.cityName,
                cityName = it.cityName,
                countryName = it.countryName
            )
        }

        // A code found in none of the three tables throws IllegalStateException, which aborts
        // mapping of the whole itinerary.
        error("Информация о коде места ($locationCode) отсутствует в бронировании")
    }

    private fun findVehicleType(recordIndex: Int): TransportType {
        // first throws NoSuchElementException when no vehicle entry has this record index. When
        // there are duplicates, the earliest entry wins.
        val vehicle = itineraryJson.recordVehicles.first {
            it.recordIndex == recordIndex
        }
        // This when is an expression with no else branch, so it must cover every TransportModeJson
        // value; adding a mode forces a change here.
        return when (vehicle.type) {
            WithItineraryJson.TransportModeJson.PLANE -> TransportType.AIRPLANE
            WithItineraryJson.TransportModeJson.TRAIN -> TransportType.RZD
        }
    }

    /**
     * The vehicle type is looked up for each segment from its record index. segmentIndex is the
     * segment's position within its record, as ItineraryMapper supplies it, not a position across
     * the whole itinerary.
     */
    public fun mapSegment(segmentIndex: Int, segmentJson: ItinerarySegmentJson): Segment {
        val vehicleType = findVehicleType(segmentJson.recordIndex)
        return when (vehicleType) {
            TransportType.AIRPLANE -> segmentJson.buildFlightSegment(segmentIndex)
            TransportType.RZD -> segmentJson.buildTrainSegment(segmentIndex)
        }
    }
}
