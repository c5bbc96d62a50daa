package allocation

/**
 * How the passengers of a railway segment are to be placed in a carriage: the range of places
 * chosen, its bounds, and how many places are free. Each kind of carriage has its own parameters.
 */
sealed class AllocationParams {
    abstract val lowerRangeLimit: Int
    abstract val upperRangeLimit: Int
    abstract val lowerRangeLimitMinValue: Int
    abstract val upperRangeLimitMaxValue: Int
    abstract val availableSeatsCount: Int
}
