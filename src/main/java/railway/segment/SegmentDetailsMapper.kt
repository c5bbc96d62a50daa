/*
 * Emits the carriage-picker item for a segment, lazily on subscription. It pairs the seat
 * availability from SeatAvailabilityMapper with an optional note built from carriages whose
 * arrival time differs from the segment's arrival date.
 */
package railway.segment

import app.booking.availability.SeatAvailabilityMapper
import app.carriage.Carriage
import app.locale2.DateUtils
import app.railway.epics.RailwayState
import app.resources.StringRes
import app.railway.seats2.CarriagePickerRailwaySeatsItem
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import ru.zenvinex.core.main.model.SegmentId
import text.StringResource
import text.UiText

class SegmentDetailsMapper {

    /**
     * Returns null when the selected type has no carriages or every carriage arrives at the
     * segment arrival date. Example: carriages arriving at 10:00, 10:00 and 12:30 against a 10:00
     * segment arrival leave only the 12:30 carriage in the note.
     */
    private fun buildSegment(segmentInfo: PassengerSegment, segmentSelection: SegmentSelection): UiText? {
        // Carriages whose arrivalTime equals the segment arrivalDate are dropped before listing.
        val carriageList = segmentInfo.carriagesByType[segmentSelection.carriageType]
            ?.filterNot { it.arrivalTime == segmentInfo.getArrivalDate() }

        return carriageList
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // Arguments, in order: origin code, train number, formatted departure,
                // comma-joined carriage numbers, and an arrival suffix. The suffix is " (date)"
                // when all listed carriages share one arrival time. It is empty when their times
                // differ or formatting returns null.
                UiText.resource(
                    StringRes.segmentDetailsFormat,
                    StringResource.of(segmentInfo.getTravelVector().from.code),
                    StringResource.of(segmentInfo.trainNumber),
                    StringResource.of(DateUtils.format2(segmentInfo.getDepartureDate(), "dd MMM HH:mm")),
                    StringResource.of(it.joinToString(separator = ", ") { car -> car.carriageNumber }),
                    StringResource.of(it.getArrivalDate())
                )
            }
    }

    // Arrival time is shown only when all carriages arrive at the same time
    private fun List<Carriage>.getArrivalDate() =
        takeIf { map { it.arrivalTime }.distinct().size == 1 }
            ?.first()?.arrivalTime
            ?.let { date ->
                DateUtils.format2(date, "dd MMM HH:mm")?.let { " ($it)" }
            } ?: ""

    private fun emitSegmentDetails(
        railwayState: RailwayState,
        segmentId: SegmentId,
        emitter: MaybeEmitter<CarriagePickerRailwaySeatsItem>
    ) {
        // The non-null casts throw on a missing or differently typed entry, and Maybe.create turns
        // that into onError.
        val segmentInfo = railwayState.segments[segmentId] as PassengerSegment
        val segmentSelection = railwayState.selections[segmentId] as SegmentSelection

        emitter.onSuccess(
            CarriagePickerRailwaySeatsItem(
                segmentId,
                carriageItems = SeatAvailabilityMapper.buildAvailability(
                    segmentInfo = segmentInfo,
                    selection = segmentSelection
                ),
                differentArrivalTimeDescription = buildSegment(segmentInfo, segmentSelection)
            )
        )
    }

    /**
     * Each subscription rebuilds the item from the railwayState captured here.
     */
    fun segmentDetails(segmentId: SegmentId, railwayState: RailwayState): Maybe<CarriagePickerRailwaySeatsItem> =
        Maybe.create { emitter ->
            emitSegmentDetails(railwayState, segmentId, emitter)
        }
}
