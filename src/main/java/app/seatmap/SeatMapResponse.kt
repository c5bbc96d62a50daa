/*
 * Gson model of a seat map: an optional description of seat characteristics and a list of rows,
 * each holding its index and a mixed list of aisles and seats. SeatItem is sealed, so reading it
 * needs the type adapter factory keyed on "type".
 */
package app.seatmap

import com.google.gson.annotations.SerializedName

class SeatMapResponse(
    @SerializedName("seat_characteristics")
    val description: Description?,
    @SerializedName("schema")
    val rows: List<Row>
) {

    data class Description(
        @SerializedName("exit_rows")
        val exitRows: List<Int>,
        @SerializedName("wing_rows")
        val wingRows: Any,
        @SerializedName("decks")
        val decks: Any
    )

    data class Row(
        @SerializedName("row")
        val index: Int,
        @SerializedName("seats")
        val cols: List<SeatItem>
    )

    sealed interface SeatItem {

        object Aisle : SeatItem

        data class Seat(
            @SerializedName("position")
            val position: String,
            @SerializedName("window")
            val isNearWindow: Boolean,
            @SerializedName("available")
            val available: Boolean?,
            @SerializedName("name")
            val label: String?
        ) : SeatItem
    }
}
