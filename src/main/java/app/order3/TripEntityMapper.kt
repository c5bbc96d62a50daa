/*
 * Builds trip entities from an order's flat booking segment list, with tripMetric giving each
 * trip's segment count. For each trip index, buildTrip finds the segment range, totals its time
 * via sumFlightTime and yields null when a needed value is missing.
 */
package app.order3

import place.AirlineCode
import app.locale2.DateUtils
import ru.zenvinex.api.account.model.account_get.OrderJson
import ru.zenvinex.api.booking.model.BookingSegmentJson
import ru.zenvinex.core.main.model.TransportStation
import ru.zenvinex.data.room.entity.TripEntity

// Flight time of the segments from indexFrom to indexTo, plus the waits between them
private fun sumFlightTime(
        segments: List<BookingSegmentJson>,
        indexFrom: Int,
        indexTo: Int,
): Double {
    var flightTime = 0.0
    for (i in indexFrom..indexTo) {
        // For segments 2 to 3 the total is flight(2) + flight(3) + minutesBetween(departure of 3,
        // arrival of 2).
        flightTime += if (i == indexFrom) {
            segments[i].flightTime
        } else {
            segments[i].flightTime +
                    DateUtils.minutesBetween(
                            time1 = segments[i].departureDateTime,
                            time2 = segments[i - 1].arrivalDateTime,
                    )
        }
    }
    return flightTime
}

private fun buildTrip(
        orderId: String,
        tripIndex: Int,
        tripMetric: List<Int>,
        segments: List<BookingSegmentJson>,
        transportStations: Map<String, TransportStation>,
): TripEntity? {
    // tripMetric holds the number of segments of each trip, in order
    val tripCount = tripMetric[tripIndex]
    val numberOfPlanes = tripCount - 1
    // With tripMetric [2, 3] and tripIndex 1, indexFrom is 2 and indexTo 4: segments 2 to 4, two
    // transfers.
    val indexFrom = tripMetric.subList(0, tripIndex).sum()
    val indexTo = indexFrom + numberOfPlanes
    val segFirst = segments[indexFrom]
    val segLast = segments[indexTo]
    val segmentTimes = sumFlightTime(segments, indexFrom, indexTo)
    val fromCode = segFirst.departureAirportCode
    val toCode = segLast.arrivalAirportCode
    val tripSegments = segments.filterIndexed { index, _ -> index in indexFrom..indexTo }
    return TripEntity(
            id = orderId.hashCode() + tripIndex,
            orderId = orderId,
            departureCityName = transportStations[fromCode]?.cityName ?: return null,
            arrivalCityName = transportStations[toCode]?.cityName ?: return null,
            departureDate = segFirst.departureDate,
            arrivalDate = segLast.arrivalDate,
            flightsDesignators = tripSegments.map {
                // Since map is inline, this return exits buildTrip, so one bad segment drops the
                // whole trip.
                runCatching { it.flightDesignator }.getOrNull() ?: return null
            },
            operatingCarriers = tripSegments
                    .map { AirlineCode(it.carrierCode ?: return null) },
            flightDurationMinutes = segmentTimes,
            transferCount = numberOfPlanes,
            vehicleTypes = tripSegments.map { it.vehicleJson.name }
    )
}

fun OrderJson.toTripEntities(): List<TripEntity> {
    // A null tripMetric, token or transportStations empties the whole result; the returns inside
    // the lambda exit toTripEntities.
    val tripMetric: List<Int> = tripMetric ?: return emptyList()
    return tripMetric.mapIndexedNotNull { tripIndex, _ ->
        buildTrip(
                orderId = token ?: return emptyList(),
                tripIndex = tripIndex,
                tripMetric = tripMetric,
                segments = bookingSegmentList,
                transportStations = transportStations ?: return emptyList()
        )
    }
}
