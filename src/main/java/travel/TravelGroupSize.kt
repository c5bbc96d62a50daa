/*
 * Describes a travel party by adult count and children's ages. Construction fails if the adult
 * count is negative or the party has more than nine people. Iteration yields one age per person,
 * adults first, and equality and hashing use only the adult count and the children's ages.
 */
package travel

class TravelGroupSize(
    val adults: Int,
    childrenAges: List<Int>,
) : Iterable<PassengerAge> {

    /**
     * Copied, so later changes to the caller's list leave this group unchanged.
     */
    val childrenAges: List<Int> =
        childrenAges.toList()

    val totalSize: Int =
        adults + childrenAges.size

    /**
     * Uses flight ranges, so ages over 11 count in neither: ages 1, 5, 13 give one infant and one
     * child.
     */
    val childCount: Int =
        childrenAges.count { it in aviaChildRange }

    val infantCount: Int =
        childrenAges.count { it in aviaInfantRange }

    private val rzdChildCount: Int =
        childrenAges.count { it in rzdChildRange }

    private val rzdInfantCount: Int =
        childrenAges.count { it in rzdInfantRange }

    fun countOf(ageGroup: AgeGroup): Int = when (ageGroup) {
        AgeGroup.INFANT -> infantCount
        AgeGroup.CHILD -> childCount
        AgeGroup.ADULT -> adults
    }

    init {
        if (adults < 0 || childCount < 0 || infantCount < 0 || totalSize > 9) {
            error("Размер группы ($this) нарушает лимиты")
        }
    }

    override fun iterator(): Iterator<PassengerAge> {
        // возраст взрослых не задан, для них берётся максимальный
        val ages = (1..adults).map { PassengerAge(Int.MAX_VALUE) }
        val childAges = childrenAges.map { PassengerAge(it) }


        return sequenceOf(ages, childAges)
            .flatMap { it.asIterable() }
            .iterator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TravelGroupSize

        if (adults != other.adults) return false
        if (childrenAges != other.childrenAges) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adults
        result = 31 * result + childrenAges.hashCode()
        return result
    }


    companion object
}
