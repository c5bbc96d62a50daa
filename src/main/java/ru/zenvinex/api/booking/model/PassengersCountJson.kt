package ru.zenvinex.api.booking.model

/**
 * Passenger counts of a booking, by age group, with the children's ages.
 */
data class PassengersCountJson(
    val adults: Int = 0,
    val children: Int = 0,
    val infants: Int = 0,
    val childrenAges: List<Int> = emptyList(),
) {
    val totalPassengersCount: Int
        get() = adults + children + infants

    companion object {
        /**
         * Counts the age types "adult", "child" and "infant"; other values are not counted.
         */
        fun getPassengersCount(ageTypes: List<String>): PassengersCountJson = PassengersCountJson(
            adults = ageTypes.count { it.equals("adult", ignoreCase = true) },
            children = ageTypes.count { it.equals("child", ignoreCase = true) },
            infants = ageTypes.count { it.equals("infant", ignoreCase = true) },
        )
    }
}
