package allocation

/**
 * Параметры размещения мест в плацкартных вагонах.
 */
data class ReservedSeatAllocationParams(
    override val lowerRangeLimit: Int,
    override val upperRangeLimit: Int,
    override val lowerRangeLimitMinValue: Int,
    override val upperRangeLimitMaxValue: Int,
    override val availableSeatsCount: Int,
    //тип размещения мест
    val placeAllocationType: PlaceAllocationType,
    //мест на верху
    val upperPlacesCount: Int,
    //мест внизу
    val lowerPlacesCount: Int,
    //сколько мест можно принять на верхних полках
    val availableUpperSeats: Int,
    //сколько мест можно принять на нижних полках
    val availableLowerSeats: Int,
): AllocationParams()
