/*
 * Turns one Itinerary into TripUiData made of preformatted texts: time range, separate times, day
 * shifts from DateShiftUiMapper, dates, duration, city and station names, a transfers summary and
 * an optional train name. Names come from the SearchExtras ports and cities maps and fall back to
 * the raw location code. A null trip gives null, and SearchResultItemsBuilder drops those trips
 * from a group.
 */
package search.ui.mapper

import app.model.TransportCode
import app.model.TransportMode
import app.dialog2.durationText
import app.resources3.MiscResourceIds
import app.resources3.StringResourceIds
import app.search.model.Itinerary
import app.search.model.SearchExtras
import app.search.model.Segment
import app.search.model4.TripUiData
import app.util4.DateFormatter
import rail.routing.LocationCode
import text.StringResource
import text.TextStyle
import text.UiText
import ru.zenvinex.core.main.utils.RoundTripUtils
import ru.zenvinex.core.main.utils.toTitleCase

class TripUiDataMapper {
    fun mapTrip(
        trip: Itinerary?,
        searchExtras: SearchExtras,
        isRzdEnabled: Boolean
    ): TripUiData? {
        if (trip == null) return null

        val orCode: LocationCode = trip.originCode
        val dstCode: LocationCode = trip.destinationCode
        // first() throws on a trip with no segments, so at least one segment is required.
        val firstSegment: Segment = trip.segments.first()
        // This is true only when every segment's segmentId equals TransportMode.TRAIN.
        val singleMode = trip.segments.all { it.segmentId == TransportMode.TRAIN }

        // A train name is produced only for an all-train trip with finalIndex 0. A kind that
        // RoundTripUtils rejects gives empty text.
        val singleServiceText: UiText? = if (trip.finalIndex == 0 && singleMode) {
            val kind: TransportCode? = firstSegment.cabinClass.transportCode()
            val validKind: TransportCode? = if (RoundTripUtils.isValid(kind)) kind else null
            UiText.ofFormat(validKind?.code?.toTitleCase().orEmpty())
        } else null

        val orPortName = (searchExtras.ports[orCode]?.name ?: orCode.code)
        // The lookup order is cities by the code itself, then the port's cityCode in cities, then
        // the raw code. A port code whose cityCode is in cities therefore shows that city's name.
        val orCityName = (searchExtras.cities[orCode]?.name
            ?: searchExtras.ports[orCode]?.cityCode?.let { searchExtras.cities[it]?.name }
            ?: orCode.code)
        val dstPortName = (searchExtras.ports[dstCode]?.name ?: dstCode.code)
        val dstCityName = (searchExtras.cities[dstCode]?.name
            ?: searchExtras.ports[dstCode]?.cityCode?.let { searchExtras.cities[it]?.name }
            ?: dstCode.code)

        // A nonzero finalIndex gives a plural transfer count plus a duration built from the
        // segments' summed transferCount values. An all-train trip with finalIndex 0 uses the
        // first segment's fareClass in the direct-train text. Any other trip uses the
        // without-transfers text.
        val changesText: UiText = when {
            trip.finalIndex != 0 -> {
                val totalMinutes = trip.segments.sumOf(Segment::transferCount)
                val durationText = durationText(totalMinutes, true)
                val changesCount = UiText.ofPlural(
                    MiscResourceIds.transfersCount,
                    trip.finalIndex,
                    StringResource.fromAny(trip.finalIndex),
                )
                UiText.ofFormat(
                    "%s, %s",
                    StringResource.fromUiText(changesCount, TextStyle.Plain),
                    StringResource.fromUiText(durationText, TextStyle.Plain),
                )
            }
            trip.finalIndex == 0 && singleMode ->
                UiText.ofRes(
                    StringResourceIds.directTrain,
                    StringResource.fromText(firstSegment.fareClass)
                )
            else -> UiText.ofRes(StringResourceIds.withoutTransfers)
        }

        // The departure and arrival times are joined with the shared rangeFormat resource, the
        // same one used for the city names below.
        val arrivalAndDepartureInfoText = UiText.ofRes(
            StringResourceIds.rangeFormat,
            StringResource.fromText(DateFormatter.formatTime(trip.departureTime)),
            StringResource.fromText(DateFormatter.formatTime(trip.arrivalTime)),
        )
        val arrivalTimeText =
            UiText.ofFormat(DateFormatter.formatTime(trip.arrivalTime))
        val departureTimeText = UiText.ofRes(
            StringResourceIds.departureTimeFormat,
            StringResource.fromText(DateFormatter.formatTime(trip.departureTime)),
        )
        val arrivalDayShiftUiText = DateShiftUiMapper.mapDateShift(trip.arrivalTime)
        val departureDayShiftUiText = DateShiftUiMapper.mapDateShift(trip.departureTime)
        val tripDurationUiText = durationText(trip.durationMinutes, true)
        val arrivalTimeUiText = DateFormatter.formatDateTimeLocal(trip.arrivalTime)
        val departureTimeUiText = DateFormatter.formatDateTimeLocal(trip.departureTime)

        val locationCitiesText = UiText.ofRes(
            StringResourceIds.rangeFormat,
            StringResource.fromText(orCityName),
            StringResource.fromText(dstCityName)
        )
        // The departure station ends with a dash, so it reads as the first half of the "departure
        // — arrival" station pair.
        val locationAirportsText = UiText.ofFormat("$orPortName —")
        val locationPortsText = UiText.ofFormat(dstPortName)
        // The trip is marked RZD-only when the feature flag is on and every segment is a train.
        val isRzdTicket = isRzdEnabled && singleMode

        return TripUiData(
            departureArrivalTime = arrivalAndDepartureInfoText,
            departureTime = departureTimeText,
            arrivalTime = arrivalTimeText,
            departureOffsetTime = departureDayShiftUiText,
            arrivalOffsetTime = arrivalDayShiftUiText,
            flightDuration = tripDurationUiText,
            departureDateText = departureTimeUiText,
            arrivalDateText = arrivalTimeUiText,
            departureArrivalCity = locationCitiesText,
            departureStation = locationAirportsText,
            arrivalStation = locationPortsText,
            changesText = changesText,
            trainName = singleServiceText,
            isOnlyRzd = isRzdTicket
        )
    }
}
