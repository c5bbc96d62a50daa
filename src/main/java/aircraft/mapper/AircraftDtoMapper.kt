/*
 * Converts an Aircraft into a SeatMapResponse, or returns null when the aircraft has no
 * descriptions. map builds the header from the descriptions and maps every row. Each row maps its
 * seats in order: aisles become the response aisle object, and seats keep their position, window,
 * availability and label values.
 */
package aircraft.mapper

import app.journey.Aircraft
import app.seatmap.SeatMapResponse

class AircraftDtoMapper(private val aircraft: Aircraft) {

    fun map(): SeatMapResponse? {
        // Without descriptions there is no header, so the rows are dropped as well.
        if (aircraft.descriptions == null) return null

        return SeatMapResponse(
            mapHeader(aircraft.descriptions!!),
            aircraft.rows.map { row -> mapRow(row) },
        )
    }

    private fun mapRow(row: Aircraft.AircraftRow) = SeatMapResponse.Row(
        row.index,
        row.seats.map { seat -> mapSeat(seat) },
    )

    private fun mapHeader(description: Aircraft.SeatRestrictions) = SeatMapResponse.Description(
        description.exitRows,
        description.wingRows,
        description.decks,
    )

    private fun mapSeat(col: Aircraft.SeatItem) = when (col) {
        is Aircraft.SeatItem.Aisle -> SeatMapResponse.SeatItem.Aisle
        is Aircraft.SeatItem.AvailableSeat -> SeatMapResponse.SeatItem.Seat(
            col.position,
            col.isNearWindow,
            col.isAvailable,
            col.label,
        )
    }
}
