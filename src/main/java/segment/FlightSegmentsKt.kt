/*
 * Flattens booking directions into one callback per flight and formats flight places and dates for
 * display. forEachSegment lazily walks directions, then their records, then their segments. For
 * each flight it builds a SegmentItem holding the seat products aimed at that record and segment.
 * The item also holds the direction type that TripFlightUtils gives for the flight's trip and
 * segment. The city-name and date helpers do not depend on that walk.
 */
package segment

import ancillary2.AirplaneSeatAncillary
import app.booking.view.FullBooking
import app.locale2.DateUtils
import ancillary3.TripFlightUtils
import itinerary.model.Direction
import itinerary.model.Flight
import itinerary.model.Split
import ru.zenvinex.core.main.model.TransportStation
import java.util.Date

private const val DATE_FORMAT = "d MMMM, EEEE"

/**
 * Walks every flight of every record of the directions and reports it together
 * with the products that belong to its record and segment.
 */
fun List<Direction>.forEachSegment(
    products: List<AirplaneSeatAncillary>,
    ticketData: FullBooking,
    onEachIteration: (SegmentItem) -> Unit
) {
    asSequence()
        .flatMap { recordSegments(it) }
        .flatMap { flightSegments(it) }
        .forEach { flight ->
            onEachIteration(
                SegmentItem(
                    id = "${flight.recordIndex}-${flight.segmentIndex}",
                    segmentIndex = flight.segmentIndex,
                    recordIndex = flight.recordIndex,
                    segmentProducts = filterProductsBySegment(
                        products,
                        flight.recordIndex,
                        flight.segmentIndex
                    ),
                    directionType = TripFlightUtils.getSegmentType(
                        ticketData,
                        directionIndex = flight.tripIndex,
                        segmentIndex = flight.segmentIndex
                    ),
                    flight = flight
                )
            )
        }
}

private fun recordSegments(direction: Direction): Sequence<Split> {
    return direction.records.asSequence()
}

private fun flightSegments(split: Split): Sequence<Flight> {
    return split.segments.asSequence()
}

private fun filterProductsBySegment(
    products: List<AirplaneSeatAncillary>,
    recordIndex: Int,
    segmentIndex: Int
): List<AirplaneSeatAncillary> {
    return products.filter {
        val target = it.offerPosition.target
        target.recordIndex == recordIndex && target.segmentIndex == segmentIndex
    }
}

/**
 * Falls back from the station's city name to the raw departure code, and then to an empty string
 * when both are missing.
 */
fun Flight.originCityName(
    transportStations: Map<String, TransportStation>?
): String {
    return transportStations?.get(departureAirportCode)?.cityName
        ?: departureAirportCode
        ?: ""
}

/**
 * Uses the same fallback chain as originCityName, keyed by the arrival code.
 */
fun Flight.destinationCityName(
    transportStations: Map<String, TransportStation>?
): String {
    return transportStations?.get(arrivalAirportCode)?.cityName
        ?: arrivalAirportCode
        ?: ""
}

fun departureDateText(flight: Flight): String {
    return formatDate(flight.departureDate)
}

fun formatDate(date: Date?): String {
    // A null date gives an empty string. The pattern gives day of month, full month name, then
    // full weekday.
    return with(DateUtils) { date?.let { format2(it, DATE_FORMAT) } } ?: ""
}
