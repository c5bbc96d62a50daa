package app.journey2

import app.search.filter3.EveryTripDurationFilter
import filters.Bounds

/**
 * Значения фильтра "Длительность каждого маршрута"
 * @param min - the shortest of the variants' longest trip durations
 * @param max - the longest of the variants' longest trip durations
 */
internal class TransferRange(
    override val min: Int,
    override val max: Int,
) : Bounds {
    // Пересекает с тем, что предлагается в данных трипа
    fun intersect(target: EveryTripDurationFilter): EveryTripDurationFilter {
        // 0 means no limit and stays 0; any other limit is moved into min..max.
        val selected = target.selectedDuration
        return EveryTripDurationFilter(if (selected == 0) 0 else selected.coerceIn(min, max))
    }
}
