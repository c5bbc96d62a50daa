package app.journey

/**
 * An aircraft's seat scheme for one flight segment: its restrictions, when the scheme names any,
 * and its rows of seats and aisles from front to back.
 */
data class Aircraft(
    val descriptions: SeatRestrictions?,
    val rows: List<AircraftRow>,
) {

    /** The scheme's exit rows, wing rows and decks as the seat map service gives them. */
    data class SeatRestrictions(
        val exitRows: List<Int>,
        val wingRows: Any,
        val decks: Any,
    )

    /** One row of the scheme by its number, with its seats and aisles from left to right. */
    data class AircraftRow(
        val index: Int,
        val seats: List<SeatItem>,
    )

    sealed interface SeatItem {

        object Aisle : SeatItem

        /** A seat by its position in the row, with its label such as "12A". */
        data class AvailableSeat(
            val position: String,
            val isNearWindow: Boolean,
            val isAvailable: Boolean,
            val label: String,
        ) : SeatItem
    }
}
