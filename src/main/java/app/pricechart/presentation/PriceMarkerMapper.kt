/*
 * Turns each point of a price map into a map marker with display strings and a rendered icon, then
 * sorts the markers. For every point, the cheapest solution supplies the labelled price, the
 * amount, the currency and both dates. The DIRECT solution supplies a second, unlabelled price.
 * The renderer draws the icon from the truncated city name and the labelled price, and the
 * finished list is ordered by statCounter, highest first.
 */
package app.pricechart.presentation

import app.locale2.DateUtils
import app.search.model3.MapMarker
import pricemap.PriceMap
import pricemap.SolutionType
import ru.zenvinex.core.main.utils.AmountConverter
import ru.zenvinex.core.main.utils.formatWithSpace
import ui.pricemap.PriceMarkerRenderer
import kotlin.jvm.internal.Intrinsics

class PriceMarkerMapper(
    private val drawer: PriceMarkerRenderer
) {

    fun buildPriceMarkers(priceMap: PriceMap, isDarkMode: Boolean): List<MapMarker> = priceMap.points
        .map { point ->
            val cheapest = point.cheapest
            val price = cheapest?.price
            val ticketPrice = price?.let { AmountConverter.convert(it.amount) }
            // When the point has no cheapest price the label is an empty string, and that same
            // empty string is passed to the renderer; otherwise the converted amount is spaced by
            // formatWithSpace and wrapped in the prefix and the ruble sign.
            val priceWithCurrencyLabel = ticketPrice?.let { "от  ${it.toString().formatWithSpace()} ₽" } ?: ""

            // Null when the point has no DIRECT solution or that solution has no price; unlike the
            // cheapest label, no prefix or currency sign is added here.
            val fromPrice = point
                .solutions[SolutionType.DIRECT]
                ?.price
                ?.let { AmountConverter.convert(amount = it.amount) }
                ?.toString()
                ?.formatWithSpace()

            // Both dates are null when there is no cheapest solution, and each one is null on its
            // own when that particular date is missing.
            val dateTo = cheapest?.dateTo?.let(DateUtils::formatDayMonthYear)
            val dateBack = cheapest?.dateBack?.let(DateUtils::formatDayMonthYear)

            // isDarkMode only reaches the renderer; every other field comes straight from the
            // point or from the values computed above.
            MapMarker(
                locationCode = point.locationCode,
                cityName = point.name,
                lat = point.lat,
                lon = point.lon,
                cheapestDisplayablePrice = priceWithCurrencyLabel,
                directDisplayablePrice = fromPrice,
                dateTo = dateTo,
                dateBack = dateBack,
                currency = price?.currency?.code,
                markerIcon = drawer.createPriceMarker(
                    TextTruncator.truncate(point.name, 18),
                    priceWithCurrencyLabel,
                    isDarkMode,
                ),
                priceAmount = cheapest?.price?.amount,
                statCounter = point.statCounter,
            )
        }
        .sortedWith(PriceDescendingComparator())

    // Orders markers by count, highest first.
    internal class PriceDescendingComparator : Comparator<MapMarker> {
        override fun compare(o1: MapMarker, o2: MapMarker): Int {
            // o2 is passed first, which reverses the order compareTo gives for (o1, o2).
            return o2.statCounter.compareTo(o1.statCounter)
        }
    }
}
