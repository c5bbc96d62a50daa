package app.journey2

import app.search.filter3.FirstCityAirportsFilter
import filters.TagGroup
import rail.routing.LocationCode

/**
 * Значения фильтра "Аэропорты отправления"
 * @param allowedAirports - множество кодов аэропортов
 */
internal class FirstCityAirportsValueSpace(
    allowedAirports: Set<LocationCode>
) : TagGroup {
    override val items: Set<LocationCode> = allowedAirports
    // Пересекает с тем, что предлагается в данных трипа
    fun intersect(target: FirstCityAirportsFilter): FirstCityAirportsFilter {
        // Selected airports outside this space are dropped, so {SVO, LED} against {SVO, VKO} gives
        // {SVO}.
        return FirstCityAirportsFilter(target.selectedAirports intersect items)
    }
}
