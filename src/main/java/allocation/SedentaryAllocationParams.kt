package allocation

/**
 * Параметры для размещения на сидячих вагонах.
 */
data class SedentaryAllocationParams(
    override val lowerRangeLimit: Int,
    override val upperRangeLimit: Int,
    override val lowerRangeLimitMinValue: Int,
    override val upperRangeLimitMaxValue: Int,
    override val availableSeatsCount: Int,
    //является ли вагон одним большим рядом
    val isSingleRow: Boolean,
    //количество мест у прохода
    val aislePlacesCount: Int,
    //количество мест у окна
    val windowPlacesCount: Int
) : AllocationParams()
