package app.journey2

import app.search.filter3.SecondCityAirportsFilter
import filters.ExcludedGroup
import rail.routing.LocationCode

/**
 * Значения фильтра "Аэропорты назначения"
 * @param allowedAirports - множество кодов аэропортов
 */
internal class SecondCityAirportsValueSpace(
    allowedAirports: Set<LocationCode>
) : ExcludedGroup {
    override val items: Set<LocationCode> = allowedAirports
    // Пересекает с тем, что предлагается в данных трипа
    fun intersect(target: SecondCityAirportsFilter): SecondCityAirportsFilter {
        // Selected airports outside this space are dropped, so {SVO, LED} against {SVO, VKO} gives
        // {SVO}.
        return SecondCityAirportsFilter(target.selectedAirports intersect items)
    }
}
