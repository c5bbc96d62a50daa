package passenger

/**
 * @property passengers: List of all passengers.
 * Its size must be less than 10
 */
class PassengersGroup private constructor(
    value: List<Passenger2>
) {

    val passengers = value

    init {
        // A list of ten or more passengers throws IllegalStateException at construction.
        check(value.size <= 9)
    }

    object PassengersGroupFactory {

        fun create(allPassengers: List<Passenger2>): PassengersGroup {
            return PassengersGroup(value = allPassengers)
        }
    }

    /**
     * The lookup is by list position, not by Passenger2.index. An out-of-range position throws.
     */
    fun passengerAt(index: Int): Passenger2 {
        return passengers[index]
    }

    override fun toString(): String {
        return """PassengersGroup(allPassengers: ${passengers}, )"""
    }

}
