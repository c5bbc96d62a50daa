package app.journey2

import app.model.TransportCode
import app.search.filter3.AirplaneTypeFilter
import filters.DetailGroup

/**
 * Значения фильтра "Тип самолета"
 * @param allowedCodes - множество типов самолетов
 */
internal class AirplaneTypeValueSpace(
    allowedCodes: Set<TransportCode>
) : DetailGroup {
    override val details: Set<TransportCode> = allowedCodes
    // Пересекает с тем, что предлагается в данных трипа
    fun intersect(target: AirplaneTypeFilter): AirplaneTypeFilter {
        // Selected codes missing from this space are dropped, so an empty selection stays empty.
        return AirplaneTypeFilter(target.selectedCodes intersect details)
    }
}
