/*
 * Builds the header item for a segment, showing departure and arrival stations and times from its
 * travel data.
 */
package railway.segment

import app.locale2.DateUtils
import app.segment.PassengerSegment
import io.reactivex.rxjava3.core.Maybe
import app.railway.seats2.HeaderRailwaySeatsItem
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.utils.toTitleCase

class HeaderMapper {
    fun observeHeader(
        segmentId: SegmentId,
        railwaySegmentInfo: PassengerSegment?
    ): Maybe<HeaderRailwaySeatsItem> {
        return Maybe.create<HeaderRailwaySeatsItem> {
            // Destructured by position, so the list order must match the names: arrival station,
            // departure station, then the departure and arrival dates. The non-null assertion on
            // the first entry throws for a missing segment, which the Maybe reports as an error.
            // It also lets the following lines use the segment directly.
            val (arrival, departure, departureDate, arrivalDate) = listOf(
                railwaySegmentInfo?.getTravelVector()?.to?.stationName!!,
                railwaySegmentInfo.getTravelVector().from.stationName,
                DateUtils.format2(railwaySegmentInfo.getDepartureDate(), "d MMMM, EEE, HH:mm"),
                DateUtils.format2(railwaySegmentInfo.getArrivalDate(), "d MMMM, EEE, HH:mm")
            )

            it.onSuccess(
                HeaderRailwaySeatsItem(
                    segmentId = segmentId,
                    departureStation = "$departure —".toTitleCase(),
                    arrivalStation = arrival.toTitleCase(),
                    departureDate = "$departureDate —",
                    arrivalDate = arrivalDate,
                )
            )
        }
    }
}
