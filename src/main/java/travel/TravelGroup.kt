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

    /** How many travellers of the group fly in [ageGroup]. */
    fun count(ageGroup: AgeGroup): Int = when (ageGroup) {
        AgeGroup.ADULT -> adults
        AgeGroup.CHILD -> childCount
        AgeGroup.INFANT -> infantCount
    }
}
