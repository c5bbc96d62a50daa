package allocation

/**
 * Параметры для размещения в купейных вагонах.
 */
data class CompartmentAllocationParams(
    override val lowerRangeLimit: Int,
    override val upperRangeLimit: Int,
    override val lowerRangeLimitMinValue: Int,
    override val upperRangeLimitMaxValue: Int,
    override val availableSeatsCount: Int,
    //закрытое или открытое купе
    val isSingleCompartment: Boolean,
    //тип купе
    val compartmentType: CompartmentType?,
    //мест на верху
    val upperPlacesCount: Int,
    //мест внизу
    val lowerPlacesCount: Int,
    //сколько мест можно принять на верхних полках
    val availableUpperSeats: Int,
    //сколько мест можно заселить на нижних полках
    val availableLowerSeats: Int
) : AllocationParams()
