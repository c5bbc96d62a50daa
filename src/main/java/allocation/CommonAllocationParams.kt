package allocation

/**
 * Параметры для общего размещения.
 */
data class CommonAllocationParams(
    override val lowerRangeLimit: Int,
    override val upperRangeLimit: Int,
    override val lowerRangeLimitMinValue: Int,
    override val upperRangeLimitMaxValue: Int,
    override val availableSeatsCount: Int
): AllocationParams()
