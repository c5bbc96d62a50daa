/*
 * Seat choice for a fare: none, specific seats, seat types with rows, or the AnySeatSelection and
 * AutoSeatSelection singletons. Seats, types and rows are plain strings.
 */
package fares

sealed interface SeatSelection : TariffOption {
    object NoSeatSelection : SeatSelection
    class SeatListSelection(val seats: List<String>) : SeatSelection
    class SeatTypeRowSelection(val seatTypes: List<String>, val rows: List<String>) : SeatSelection
    object AnySeatSelection : SeatSelection
    object AutoSeatSelection : SeatSelection
}
