/*
 * Identifies a seat by row and column name; label joins them with no separator, so row 12 and
 * column "C" give "12C".
 */
package seat.model

data class SeatNumber(val row: Int, val columnName: String) {

    val label: String
        get() {
            return "$row$columnName"
        }

    companion object {
        fun create(row: Int, columnName: String): SeatNumber {
            return SeatNumber(
                row = row,
                columnName = columnName
            )
        }
    }
}
