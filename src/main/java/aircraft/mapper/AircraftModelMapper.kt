/*
 * Converts a SeatMapResponse back into an Aircraft, mapping rows, columns and the header in the
 * opposite direction to AircraftDtoMapper. Unlike that mapper it always returns an Aircraft: the
 * description is only omitted, never the rows.
 */
package aircraft.mapper

import app.journey.Aircraft
import app.seatmap.SeatMapResponse

class AircraftModelMapper(private val aircraft: SeatMapResponse) {

    fun map(): Aircraft {
        // The header is kept only when exitRows is non-null; a description with null exitRows is
        // discarded, while rows are mapped in both branches.
        return when (aircraft.description?.exitRows) {
            null -> Aircraft(
                descriptions = null,
                rows = aircraft.rows.map { row -> mapRow(row) }
            )
            else -> Aircraft(
                descriptions = mapHeader(aircraft.description!!),
                rows = aircraft.rows.map { row -> mapRow(row) }
            )
        }
    }

    private fun mapRow(row: SeatMapResponse.Row) = Aircraft.AircraftRow(
        row.index,
        row.cols.map { seat -> mapSeat(seat) }
    )

    private fun mapHeader(description: SeatMapResponse.Description) = Aircraft.SeatRestrictions(
        description.exitRows,
        description.wingRows,
        description.decks
    )

    /**
     * Nullable response fields get defaults here: a missing availability becomes false and a
     * missing label becomes an empty label.
     */
    private fun mapSeat(col: SeatMapResponse.SeatItem) = when (col) {
        is SeatMapResponse.SeatItem.Aisle -> Aircraft.SeatItem.Aisle
        is SeatMapResponse.SeatItem.Seat -> Aircraft.SeatItem.AvailableSeat(
            position = col.position,
            isNearWindow = col.isNearWindow,
            isAvailable = col.available ?: false,
            label = col.label ?: ""
        )
    }
}
