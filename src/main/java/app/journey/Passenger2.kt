package app.journey

import java.io.Serializable

/**
 * A passenger who picks seats, by their index among the booking's passengers. An infant does not
 * pick a seat of their own: they travel with an adult, who carries them.
 */
sealed class Passenger2 : Serializable {
    abstract val index: Int
    abstract val person: SeatSelectionPassenger

    val name: String get() = person.firstName
    val lastName: String get() = person.lastName
    val surname: String get() = person.lastName
    val fullName: String get() = "$name $lastName"
    val type: SeatSelectionPassenger.AgeType get() = person.type

    fun hasType(type: SeatSelectionPassenger.AgeType): Boolean = this.type == type

    /** The age types under the name that the seat list counts passengers by. */
    object PassengerType {
        val ADULT = SeatSelectionPassenger.AgeType.ADULT
        val CHILD = SeatSelectionPassenger.AgeType.CHILD
        val INFANT = SeatSelectionPassenger.AgeType.INFANT
    }

    /** A passenger who may carry an infant. */
    interface WithInfant {
        val infant: Infant?

        fun hasInfant(): Boolean = infant != null
    }

    /** A passenger with another passenger attached, who gets their seat alongside. */
    interface Linked {
        val linkedPassenger: Passenger2?
    }

    data class Adult(
        override val index: Int,
        override val person: SeatSelectionPassenger,
        override val infant: Infant? = null,
    ) : Passenger2(), WithInfant, Linked {
        override val linkedPassenger: Passenger2? get() = infant
    }

    data class Child(override val index: Int, override val person: SeatSelectionPassenger) : Passenger2()

    data class Infant(override val index: Int, override val person: SeatSelectionPassenger) : Passenger2()
}
