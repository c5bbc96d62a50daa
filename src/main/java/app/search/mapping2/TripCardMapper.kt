/*
 * Maps a nullable Route and the transport catalog to TripUiData for one trip card. Places are
 * named from the catalog, falling back to raw codes when no entry exists. The mapper then builds
 * the transfer or direct-trip text, the times, dates and durations, and a title for direct train
 * trips. The final flag is true only when RZD is enabled and every segment is a train.
 */
package app.search.mapping2

import app.dialog2.durationText
import text.StringResource
import text.TextStyle
import text.UiText
import rail.routing.Route
import rail.routing.TransportCatalog
import rail.routing.TransportType
import ru.zenvinex.core.main.utils.RoundTripUtils
import ru.zenvinex.core.main.utils.toTitleCase
import app.search.model4.TripUiData
import vv.ResIds
import vv.TextColor
import kotlinx.datetime.Instant

class TripCardMapper {

    fun toTripCard(
        trip: Route?,
        searchExtras: TransportCatalog,
        isRzdEnabled: Boolean,
    ): TripUiData? {
        if (trip == null) {
            return null
        }

        val departureCode = trip.origin
        val arrivalCode = trip.destination
        // last() throws on an empty segment list, so a route must hold at least one segment.
        val lastSegment = trip.segments.last()
        val isTrain = trip.segments.all { it.transportType == TransportType.TRAIN }

        // Для прямого поезда показываем название из последнего сегмента
        val trainTitle = if (trip.stopCount == 0 && isTrain) {
            // The title comes from the last segment's carrier tariff code, used only if
            // RoundTripUtils.isValid accepts it. Otherwise the title is empty plain text, not
            // null.
            val title = lastSegment.carrier.tariff
                .let { if (RoundTripUtils.isValid(it)) it else null }
                ?.code?.toTitleCase()
            UiText.plain(title.orEmpty())
        } else {
            null
        }

        val airports = searchExtras.ports
        val cities = searchExtras.cities

        val departureAirportName = airports[departureCode]?.name ?: departureCode.code
        // Looks up the code as a city first, then as an airport and its cityCode, then falls back
        // to the code itself.
        val departureCityName = cities[departureCode]?.name
            ?: cities[airports[departureCode]?.cityCode]?.name
            ?: departureCode.code

        val arrivalAirportName = airports[arrivalCode]?.name ?: arrivalCode.code
        val arrivalCityName = cities[arrivalCode]?.name
            ?: cities[airports[arrivalCode]?.cityCode]?.name
            ?: arrivalCode.code

        // This duration sums the segments' transfer times, while flightDuration below is the whole trip's time.
        val transfersText = if (trip.stopCount != 0) {
            // The duration is the sum of seatCount over all segments: segments with 30 and 45 give
            // 75.
            val transfersDuration = trip.segments.sumOf { it.seatCount }
            val durationText = durationText(transfersDuration, true)
            // stopCount selects the plural form and is also the number shown.
            val transfers = UiText.plural(
                ResIds.TRANSFERS,
                trip.stopCount,
                StringResource.number(trip.stopCount),
            )
            // The pattern puts the transfer count first and the duration second, both in regular
            // style.
            UiText.plain(
                "%s, %s",
                StringResource.nested(transfers, TextStyle.Regular),
                StringResource.nested(durationText, TextStyle.Regular),
            )
        } else if (trip.stopCount == 0 && isTrain) {
            // A direct train shows the last segment's transport number. Any other direct route
            // falls to the plain direct text below.
            UiText.resource(TextColor.TRAIN_DIRECT, StringResource.text(lastSegment.transportNumber))
        } else {
            UiText.resource(TextColor.DIRECT)
        }

        val timeRange = UiText.resource(
            TextColor.RANGE,
            StringResource.text(DateFormatter.formatTime(trip.departureTime)),
            StringResource.text(DateFormatter.formatTime(trip.arrivalTime)),
        )
        val departureTimeText = UiText.plain(DateFormatter.formatTime(trip.departureTime))
        val arrivalTimeText = UiText.resource(
            TextColor.RANGE_END,
            StringResource.text(DateFormatter.formatTime(trip.arrivalTime)),
        )
        // Day offsets take the times as instants.
        val departureDayOffset = formatDayOffset(Instant.fromEpochMilliseconds(trip.departureTime.millis))
        val arrivalDayOffset = formatDayOffset(Instant.fromEpochMilliseconds(trip.arrivalTime.millis))
        // The total trip duration is taken from totalWeight.
        val flightDuration = durationText(trip.totalWeight, true)
        val departureDate = DateFormatter.formatDateWithWeekday(trip.departureTime)
        val arrivalDate = DateFormatter.formatDateWithWeekday(trip.arrivalTime)
        val cityRange = UiText.resource(
            TextColor.RANGE,
            StringResource.text(departureCityName),
            StringResource.text(arrivalCityName),
        )
        // The trailing dash is part of the departure name, so the two names read as one range when
        // shown side by side.
        val departureName = UiText.plain("$departureAirportName —")
        val arrivalName = UiText.plain(arrivalAirportName)

        // The arguments are positional, so their order must match the TripUiData constructor.
        return TripUiData(
            timeRange,
            departureTimeText,
            arrivalTimeText,
            departureDayOffset,
            arrivalDayOffset,
            flightDuration,
            departureDate,
            arrivalDate,
            cityRange,
            departureName,
            arrivalName,
            transfersText,
            trainTitle,
            isRzdEnabled && isTrain,
        )
    }
}
