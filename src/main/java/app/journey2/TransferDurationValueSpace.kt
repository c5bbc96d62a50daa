package app.journey2

import app.search.filter3.TransferDurationFilter
import filters.Limits
import kotlin.math.max
import kotlin.math.min

/**
 * Значения фильтра "Длительность пересадки"
 * @param minDuration - минимальная длительность
 * @param maxDuration - максимальная длительность
 */
internal class TransferDurationValueSpace(
    minDuration: Int,
    maxDuration: Int
) : Limits {
    override val lowerLimit: Int = minDuration
    override val upperLimit: Int = maxDuration

    init {
        check(lowerLimit >= 0 || upperLimit >= lowerLimit) {"Длительность пересадки не может быть отрицательной"}
    }

    // Пересекает с тем, что предлагается в данных трипа
    fun intersect(target: TransferDurationFilter): TransferDurationFilter {
        // Keeps the narrower range. Limits 30..300 against target 60..600 give 60..300, and
        // disjoint ranges give a minimum above the maximum.
        return TransferDurationFilter(max(lowerLimit, target.minDuration), min(upperLimit, target.maxDuration))
    }
}
