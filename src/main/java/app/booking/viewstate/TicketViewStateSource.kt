/*
 * Builds `BookingData` from the first booking the repository emits. Record indexes whose transport
 * mode is `TRAIN` are collected first. The response's segments, grouped by record, are then
 * filtered down to those records. Each remaining segment becomes a `SegmentInfo`, with its station
 * city and name looked up in `transportStations`. The booking token and currency code are copied
 * from the response.
 */
package app.booking.viewstate

import app.order.domain.BookingRepository
import app.booking.sources.BookingSource
import app.booking.view.groupBySegmentRecord
import app.booking.view.bookingToken as toBookingToken
import app.model.TransportMode
import app.segment.SegmentInfo
import app.segment.TravelVector
import app.station.RailwayStation
import io.reactivex.rxjava3.core.Single
import railway.booking.BookingData
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentId

internal class TicketViewStateSource(private val bookingRepo: BookingRepository) : BookingSource {
    override fun loadBooking(): Single<BookingData> {
        // Only the first emission is used. If the stream completes without emitting,
        // `firstOrError` fails with `NoSuchElementException`.
        val booking = bookingRepo.observeBooking().firstOrError()
        return booking.map { it.toTicketState() }
    }

    private fun BaseTicketResponse.toTicketState(): BookingData {
        // The keys of `transportModes` are record index values. A null map makes `!!` throw inside
        // `map`, and that exception becomes the `Single`'s error.
        val records = this.transportModes!!
            .filterValues { it == TransportMode.TRAIN }
            .map { RecordIndex(it.key) }
        return BookingData(
            bookingToken = toBookingToken().value,
            segments = buildRailwaySegments(records),
            currency = currencyCode.code
        )
    }

    private fun BaseTicketResponse.buildRailwaySegments(
        railwayRecordIndices: List<RecordIndex>
    ): Map<SegmentId, SegmentInfo> {
        // Segments are grouped by the `recordIndex` of their key, and only groups whose index was
        // marked `TRAIN` are kept. For example, with modes `{0: TRAIN, 1: any other mode}`, only
        // the segments of record 0 are kept.
        val railwaySegments = groupBySegmentRecord()
            .groupBy { it.first.recordIndex }
            .filterKeys { it in railwayRecordIndices }
            .flatMap { (_, recordSegments) ->
                recordSegments.map { (segmentKey, segment) ->
                    val departureStation = RailwayStation(
                        segment.departureAirportCode,
                        transportStations?.get(segment.departureAirportCode)?.cityName!!,
                        transportStations?.get(segment.departureAirportCode)?.name!!
                    )
                    val arrivalStation = RailwayStation(
                        segment.arrivalAirportCode,
                        transportStations?.get(segment.arrivalAirportCode)?.cityName!!,
                        transportStations?.get(segment.arrivalAirportCode)?.name!!
                    )
                    val travelVector = TravelVector(departureStation, arrivalStation)
                    // The response's `isRoundTrip` is applied to every segment. If two segments
                    // share a key, `toMap` keeps the last one.
                    segmentKey to SegmentInfo.createSegmentInfo(
                        vector = travelVector,
                        departureDate = segment.departureDateTime!!,
                        arrivalDate = segment.arrivalDateTime!!,
                        isRoundTrip = isRoundTrip
                    )
                }
            }
            .toMap()

        return railwaySegments
    }
}
