/*
 * Models a search's travellers as an adult count plus one age per younger passenger, with all
 * limits checked once in init. Construction goes through create or fromCounts, which turn a failed
 * check into Result.failure. addChild, removeChild and withAdults build a new group via copyWith
 * into create, so every edit reruns the checks and never mutates. Child and infant counts come
 * from matching ages against the AgeGroups avia ranges.
 */
package app.search.model5

import java.io.Serializable
import travel.AgeGroups

class SearchTravelGroup private constructor(
    val adults: Int,
    val childrenAges: List<Int>
) : Serializable {

    companion object {
        private val emptyAges = listOf<Int>()

        val defaultChildrenAges = emptyAges
        private val childAgeRange = 1..9

        val DEFAULT = SearchTravelGroup(1, defaultChildrenAges)

        /**
         * Null adults default to 1 and null ages to the empty list. A failed init check comes back
         * as Result.failure instead of a thrown exception.
         */
        fun create(
            adults: Int?,
            childrenAges: List<Int>?
        ): Result<SearchTravelGroup> {
            return try {
                Result.success(
                    SearchTravelGroup(
                        adults ?: 1,
                        childrenAges ?: defaultChildrenAges
                    )
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

        fun fromCounts(
            adults: Int?,
            children: Int?,
            infants: Int?
        ): Result<SearchTravelGroup> {
            return try {
                // Counts become ages: each child is recorded as 7 and each infant as 0, so
                // fromCounts(2, 1, 1) yields ages [7, 0] and four passengers.
                val childAges = List(children ?: 0) { 7 } + List(infants ?: 0) { 0 }
                Result.success(SearchTravelGroup(adults ?: 1, childAges))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

        val default: SearchTravelGroup get() = DEFAULT
    }

    /**
     * Stored once at construction. Since init keeps the total within 1..9, this is false only for
     * exactly nine passengers.
     */
    val isSmallGroup = totalPassengers < 9

    val isUnaccompanied = adults > 1 && countYoungPassengers() != adults

    val totalPassengers get() = adults + childrenAges.size

    // The analytics events read the counts under these names.
    val passengersCount get() = totalPassengers
    val adultsCount get() = adults
    val childrenCount get() = countChildren()
    val infantsCount get() = countYoungPassengers()
    val children get() = countChildren()
    val infants get() = countYoungPassengers()
    val passengers get() = totalPassengers
    // Infants (at most one per adult) travel on an adult's lap: the search group seats none.
    val infantsWithSeat get() = 0

    fun passengersCount(): Int = totalPassengers

    fun toPassengersParam(): Int = totalPassengers

    /**
     * When every adult already has an infant, only aviaChildRange ages are offered, because one
     * more age counted as an infant would fail the adults-versus-infants check in init.
     */
    val ageOptions get () = if (hasInfantPerAdult()) AgeGroups.aviaChildRange.toList() else AgeGroups.allAges

    //проверка, что передаваемые данные удовлетворяют ограничениям
    //чтобы больше нигде не проверять
    init {
        // Here childAgeRange bounds the passenger total, not ages: two adults with seven children
        // make nine and pass, while ten fails.
        check(totalPassengers in childAgeRange) {
            "Недопустимое кол-во пассажиров: $totalPassengers"
        }
        check(adults >= 1) {
            "Недостаточно взрослых: $adults"
        }
        check(countChildren() >= 0) {
            "Недостаточно детей: ${countChildren()}"
        }
        check(countYoungPassengers() >= 0) {
            "Недостаточно младенцев: ${countYoungPassengers()}"
        }
        check(adults >= countYoungPassengers()) {
            "Младенцев(${countYoungPassengers()}) больше, чем взрослых($adults)"
        }
    }

    fun countYoungPassengers(): Int {
        return childrenAges.count { it in AgeGroups.aviaInfantRange }
    }

    fun countChildren(): Int {
        return childrenAges.count { it in AgeGroups.aviaChildRange }
    }

    fun hasInfantPerAdult(): Boolean = countYoungPassengers() == adults

    /**
     * MutableList.remove drops only the first matching age. If none matches, the result equals
     * this group.
     */
    fun removeChild(passengerAge: Int): Result<SearchTravelGroup> {
        val newChildrenAgesList = childrenAges.toMutableList().apply {
            remove(passengerAge)
        }
        return copyWith(adults = adults, childrenAges = newChildrenAgesList)
    }

    fun addChild(passengerAge: Int): Result<SearchTravelGroup> {
        val newChildrenAgesList = childrenAges.toMutableList().apply {
            add(passengerAge)
        }
        return copyWith(adults = adults, childrenAges = newChildrenAgesList)
    }

    fun withAdults(adultsCount: Int): Result<SearchTravelGroup> = copyWith(
        adults = adultsCount,
        childrenAges = childrenAges
    )

    fun copyWith(
        adults: Int = this.adults,
        childrenAges: List<Int> = this.childrenAges
    ): Result<SearchTravelGroup> {
        return create(adults, childrenAges)
    }

    /**
     * Ages are compared in order, so [7, 0] and [0, 7] make unequal groups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchTravelGroup

        if (adults != other.adults) return false
        if (childrenAges != other.childrenAges) return false

        return true
    }

    /**
     * Hashes the child and infant counts rather than the ages. Equal groups still hash equally,
     * because the counts derive from the ages.
     */
    override fun hashCode(): Int {
        var result = adults
        result = 31 * result + countChildren()
        result = 31 * result + countYoungPassengers()
        return result
    }

    override fun toString(): String {
        return "SearchTravelGroup(adults=$adults, childrenAges=$childrenAges)"
    }
}
