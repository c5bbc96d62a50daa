/*
 * Converts a `Booking` and an `Itinerary` into `BookingData`. Only segments of records whose
 * transport type is `RZD` are kept. Each kept segment is keyed by a `SegmentId` made of its record
 * and segment indexes. Its value is a `SegmentInfo` holding its stations and dates.
 */
package app.booking.viewstate

import app.booking.state.Booking
import app.locale.codes.CurrencyCode
import app.segment.SegmentInfo
import app.segment.TravelVector
import app.station.RailwayStation
import itinerary2.Itinerary
import itinerary2.Segment
import itinerary2.TransportType
import railway.booking.BookingData
import ru.zenvinex.core.main.model.SegmentId

internal fun toBookingDetails(
    booking: Booking,
    itinerary: Itinerary
): BookingData {
    // The round-trip flag of the whole itinerary is applied to every segment.
    val isRoundTrip = itinerary is Itinerary.RoundTripItinerary
    // The record keys are ignored; only each record's transport type and segments are used. If two
    // segments produce the same `SegmentId`, `associate` keeps the last one.
    val segments = itinerary.records
        .filter { (_, record) -> record.transportType == TransportType.RZD }
        .map { (_, record) -> record.segments }
        .flatten()
        .associate { segment -> SegmentId(segment.recordIndex, segment.segmentIndex) to segment.toSegmentState(isRoundTrip) }

    return BookingData(
        bookingToken = booking.bookingToken.value,
        segments = segments,
        currency = booking.currency.code
    )
}

/**
 * The departure and arrival ends each become a `RailwayStation` built from the location code, city
 * name and location name.
 */
private fun Segment.toSegmentState(isRoundTrip: Boolean): SegmentInfo {
    return SegmentInfo.createSegmentInfo(
        vector = TravelVector(
            from = RailwayStation(
                code = departure.locationCode.code,
                cityName = departure.locationInfo.cityName,
                stationName = departure.locationInfo.locationName
            ),
            to = RailwayStation(
                code = arrival.locationCode.code,
                cityName = arrival.locationInfo.cityName,
                stationName = arrival.locationInfo.locationName
            )
        ),
        departureDate = departure.date,
        arrivalDate = arrival.date,
        isRoundTrip = isRoundTrip
    )
}
