package travel

/**
 * The travellers of a booking: the number of adults and the age of each child; children under 2
 * fly as infants (aviaInfantRange).
 */
data class TravelGroup(
    val adults: Int,
    val childrenAges: List<Int>,
) {
    val childCount: Int get() = childrenAges.count { it !in aviaInfantRange }

    val infantCount: Int get() = childrenAges.count { it in aviaInfantRange }

    /** Every traveller: the adults and the children of any age. */
    val totalSize: Int get() = adults + childrenAges.size

    /**
     * Each traveller with its place in the group: the adults first (their age unknown,
     * PassengerAge(Int.MAX_VALUE)), then the children in the order of childrenAges.
     */
    fun forEachIndexed(action: (index: Int, passenger: Traveller) -> Unit) {
        val ages = List(adults) { Int.MAX_VALUE } + childrenAges
        ages.forEachIndexed { index, age -> action(index, Traveller(PassengerAge(age))) }
    }

    /** One traveller of the group, by the age declared for the search. */
    data class Traveller(val age: PassengerAge)
}
