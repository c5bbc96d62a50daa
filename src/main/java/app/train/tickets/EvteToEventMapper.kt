/*
 * Turns the seat selections held in a RailwayState into analytics rows, one map per row.
 * buildAllEvents flattens the chosen places of every segment and sends them through mapSelections,
 * which picks a TrainTicketRows builder by selection kind. buildPendingEvents instead passes the
 * parameterized selections to TrainTicketRows.parameterizedRows in one call. Both read the state
 * and itinerary fixed at construction, so a new mapper is needed once the state changes.
 */
package app.train.tickets

import app.railway.epics.RailwayState
import app.seatselection2.NegotiationSelection
import app.seatselection2.KupekSelection
import app.seatselection2.Selection
import app.seatselection2.SingleSelection
import app.seatselection2.UsualPlaceSelection
import itinerary2.Itinerary

internal class EvteToEventMapper(
    private val state: RailwayState,
    private val itinerary: Itinerary,
) {
    /**
     * Each builder returns a list of rows, so flatMap joins them into one list in the order of the
     * input selections.
     */
    private fun mapSelections(placeSelections: List<Selection>): List<Map<String, Any?>> {
        return placeSelections.flatMap { placeSelection ->
            val segmentId = placeSelection.place.segmentId
            // The segment and its selections are looked up by the place's segment id before the
            // kind is checked, so every builder gets the same context.
            val passengerSegment = state.segments[segmentId]
            val selectedSeatsInCompartment = state.selections[segmentId]
            // This when has no else branch, so the four listed kinds must cover every Selection; a
            // new kind needs its own branch here, and KupekSelection alone uses the general
            // placeRows builder.
            when (placeSelection) {
                is UsualPlaceSelection -> TrainTicketRows.usualPlaceRows(
                    state = state,
                    passengerSegment = passengerSegment,
                    selectedSeatsInCompartment = selectedSeatsInCompartment,
                    placeSelection = placeSelection,
                    itinerary = itinerary,
                )
                is NegotiationSelection -> TrainTicketRows.negotiationRows(
                    state = state,
                    passengerSegment = passengerSegment,
                    selectedSeatsInCompartment = selectedSeatsInCompartment,
                    placeSelection = placeSelection,
                    itinerary = itinerary,
                )
                is SingleSelection -> TrainTicketRows.singlePlaceRows(
                    state = state,
                    passengerSegment = passengerSegment,
                    selectedSeatsInCompartment = selectedSeatsInCompartment,
                    placeSelection = placeSelection,
                    itinerary = itinerary,
                )
                is KupekSelection -> TrainTicketRows.placeRows(
                    state = state,
                    passengerSegment = passengerSegment,
                    selectedSeatsInCompartment = selectedSeatsInCompartment,
                    placeSelection = placeSelection,
                    itinerary = itinerary,
                )
            }
        }
    }

    /**
     * Строит список событий аналитики по всем выбранным местам.
     */
    fun buildAllEvents(): List<Map<String, Any?>> {
        // Example: two segment selections holding 2 and 1 places give 3 selections, kept in
        // segment order and then in the order of each places map.
        val placeSelections = state.selections.segmentSelections.flatMap { it.tariffSelections.places.values }
        return mapSelections(placeSelections)
    }

    /**
     * Строит список событий аналитики по ожидающим выборам мест.
     */
    fun buildPendingEvents(): List<Map<String, Any?>> {
        // Pending selections bypass mapSelections: they are not split by kind but go whole to one
        // builder.
        val pendingSelections = state.selections.parameterizedSelections
        return TrainTicketRows.parameterizedRows(
            state = state,
            selections = pendingSelections,
            itinerary = itinerary,
        )
    }
}
