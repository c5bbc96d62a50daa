/*
 * Identifies a seat by row and column name. format joins them, so row 12 and column "C" give
 * "12C".
 */
package booking.seats

data class SeatNumber(
    val row: Int,
    val columnName: String
) {

    fun format(): String {
        return "$row$columnName"
    }

    companion object Factory {

        fun create(row: Int, columnName: String): SeatNumber {
            return SeatNumber(row, columnName)
        }
    }
}
