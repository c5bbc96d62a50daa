package app.journey2

import app.search.filter3.AirlineCarriersFilter
import filters.CodeCollection
import place.AirlineCode

/**
 * Значения фильтра "Аэрокомпания"
 * @param codes - множество кодов аэрокомпаний
 */
internal class AirlineCarriersValueSpace(
    codes: Set<AirlineCode>,
) : CodeCollection {
    override val codes: Set<AirlineCode> = codes
    // пересекает с тем, что предлагается в данных трипа
    fun intersect(target: AirlineCarriersFilter): AirlineCarriersFilter {
        // Selected airlines outside this space are dropped, so {SU, S7} against {SU, U6} gives
        // {SU}.
        return AirlineCarriersFilter(target.selectedAirlines intersect codes)
    }
}
