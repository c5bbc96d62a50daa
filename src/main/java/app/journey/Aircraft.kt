package app.journey

/**
 * An aircraft's seat scheme for one flight segment: its restrictions, when the scheme names any,
 * and its rows of seats and aisles from front to back.
 */
data class Aircraft(
    val descriptions: SeatRestrictions?,
    val rows: List<AircraftRow>,
) {

    /** The scheme's restrictions under the name that the seat products read them by. */
    val restrictions: SeatRestrictions?
        get() = descriptions

    /** The scheme's exit rows, wing rows and decks as the seat map service gives them. */
    data class SeatRestrictions(
        val exitRows: List<Int>,
        val wingRows: Any,
        val decks: Any,
    ) {
        /** The rows whose seats are not sold through the seat map: its exit rows. */
        val rowNumbers: List<Int>
            get() = exitRows
    }

    /** One row of the scheme by its number, with its seats and aisles from left to right. */
    data class AircraftRow(
        val index: Int,
        val seats: List<SeatItem>,
    ) {
        /** The row's number in the cabin. */
        val number: Int
            get() = index
    }

    sealed interface SeatItem {

        object Aisle : SeatItem

        /**
         * A seat by its position in the row (its letter), with its label such as "12A" and the
         * comfort level of the seat offer sold for it ("" until the offers are known).
         */
        data class AvailableSeat(
            val position: String,
            val isNearWindow: Boolean,
            val isAvailable: Boolean,
            val label: String,
            val comfortLevel: String = "",
        ) : SeatItem {
            /** The seat's letter in its row. */
            val seatNumber: String
                get() = position
        }
    }
}
