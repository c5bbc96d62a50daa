package app.journey2

import app.model.TransportCode
import app.search.filter3.TrainNameFilter
import filters.DetailGroup

/**
 * Значения фильтра "Поезд"
 * @param allowedCodes - множество вариантов поездов
 */
internal class  TrainNameValueSpace(
    allowedCodes: Set<TransportCode>
) : DetailGroup {
    override val details: Set<TransportCode> = allowedCodes
    // Пересекает с тем, что предлагается в данных трипа
    fun intersect(target: TrainNameFilter): TrainNameFilter {
        // Selected trains missing from this space are dropped, and an empty selection stays empty.
        return TrainNameFilter(target.selectedCodes intersect details)
    }
}
