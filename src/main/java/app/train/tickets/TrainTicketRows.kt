/*
 * Turns a booking's train seat selections into flat key-value rows for analytics. Each public
 * function takes one kind of selection and gives its rows. Every seat row is built by placeRow,
 * which adds the seat's number, price and compartment gender to the common columns from baseRow.
 * Parameterized and accompanied child rows add their own columns to baseRow directly. A key
 * missing from a row is absent, not null: a parameterized row, for example, has no gender key.
 */
package app.train.tickets

import app.carriage.CarriageId
import app.passenger.tariff.HostedTariff
import app.railway.epics.RailwayState
import app.seatselection2.KupekSelection
import app.seatselection2.NegotiationSelection
import app.seatselection2.Selection
import app.seatselection2.SingleSelection
import app.seatselection2.UsualPlaceSelection
import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import app.segment.SegmentSelection2
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId

/**
 * Analytics rows of the train seats: one map per passenger and seat, built from each kind of
 * selection. Indices in the rows are 1-based, as in the booking events.
 */
internal object TrainTicketRows {

    /**
     * A usual place selection holds one passenger and one place, so the list always has exactly
     * one row, with the kind "usual".
     */
    fun usualPlaceRows(
        state: RailwayState,
        passengerSegment: PassengerSegment?,
        selectedSeatsInCompartment: SegmentSelection2,
        placeSelection: UsualPlaceSelection,
        itinerary: Itinerary,
    ): List<Map<String, Any?>> = listOf(
        placeRow(state, passengerSegment, selectedSeatsInCompartment, placeSelection, itinerary,
            "usual", placeSelection.passengerIndex, placeSelection.place.number),
    )

    /**
     * A negotiation selection may reserve several seats. Each entry of reservedSeats gives a
     * passenger index and a seat, whose value is used as the seat number, and becomes one row. No
     * reserved seats gives an empty list.
     */
    fun negotiationRows(
        state: RailwayState,
        passengerSegment: PassengerSegment?,
        selectedSeatsInCompartment: SegmentSelection2,
        placeSelection: NegotiationSelection,
        itinerary: Itinerary,
    ): List<Map<String, Any?>> = placeSelection.reservedSeats.map { (passengerIndex, seat) ->
        placeRow(state, passengerSegment, selectedSeatsInCompartment, placeSelection, itinerary,
            "negotiation", passengerIndex, seat.value)
    }

    /**
     * Same shape as usualPlaceRows, with the kind "single": one passenger, one place, one row.
     */
    fun singlePlaceRows(
        state: RailwayState,
        passengerSegment: PassengerSegment?,
        selectedSeatsInCompartment: SegmentSelection2,
        placeSelection: SingleSelection,
        itinerary: Itinerary,
    ): List<Map<String, Any?>> = listOf(
        placeRow(state, passengerSegment, selectedSeatsInCompartment, placeSelection, itinerary,
            "single", placeSelection.passengerIndex, placeSelection.place.number),
    )

    /**
     * Each entry of reservedPlaces pairs a passenger with a place. Only that place's number is
     * used: placeRow takes the carriage and gender from the selection's own place and compartment,
     * not from each entry.
     */
    fun placeRows(
        state: RailwayState,
        passengerSegment: PassengerSegment?,
        selectedSeatsInCompartment: SegmentSelection2,
        placeSelection: KupekSelection,
        itinerary: Itinerary,
    ): List<Map<String, Any?>> = placeSelection.reservedPlaces.map { (passengerIndex, place) ->
        placeRow(state, passengerSegment, selectedSeatsInCompartment, placeSelection, itinerary,
            "kupek", passengerIndex, place.number)
    }

    /**
     * Selections by parameters have no seat numbers yet: each passenger's row gives the carriage and
     * the requested range of seats.
     */
    fun parameterizedRows(
        state: RailwayState,
        selections: List<ParameterizedSegmentSelection>,
        itinerary: Itinerary,
    ): List<Map<String, Any?>> = selections.flatMap { selection ->
        selection.tariffSelections.seats.keys.map { passengerIndex ->
            baseRow(state, state.segments[selection.id], selection, itinerary, selection.carriageId, passengerIndex) +
                mapOf(
                    "seat_kind" to "parameterized",
                    "seat_number" to null,
                    "seat_price" to null,
                    "lower_seat" to selection.params.lowerRangeLimit,
                    "upper_seat" to selection.params.upperRangeLimit,
                )
        }
    }

    /**
     * Children who ride on a hosting passenger's seat (a hosted tariff) in the segment's selection,
     * with the index of their host.
     */
    fun accompaniedChildRows(
        state: RailwayState,
        segmentId: SegmentId,
        itinerary: Itinerary,
    ): List<Map<String, Any?>> {
        // The segment's selection supplies both the passengers' tariffs and the carriage that
        // every child row names.
        val selection = state.selections[segmentId]
        // Only passengers whose tariff is a HostedTariff produce a row; mapNotNull drops every
        // other passenger, so a segment without hosted tariffs gives an empty list.
        return selection.tariffSelections.seats.mapNotNull { (passengerIndex, tariff) ->
            (tariff as? HostedTariff)?.let {
                // The host index is made 1-based like the other indices, so a host at index 0 is
                // reported as 1.
                baseRow(state, state.segments[segmentId], selection, itinerary, selection.carriageId, passengerIndex) +
                    mapOf(
                        "seat_kind" to "accompanied_child",
                        "host_passenger_index" to it.hostIndex.value + 1,
                    )
            }
        }
    }

    /**
     * The common columns come first and the seat columns are added after them; Map plus keeps the
     * right side on a clash, though no key here repeats one from baseRow. seat_price is null when
     * priceFor has no price for that passenger. gender is the lowercased enum name, or null when
     * there is no compartment gender.
     */
    private fun placeRow(
        state: RailwayState,
        passengerSegment: PassengerSegment?,
        selection: SegmentSelection2,
        placeSelection: Selection,
        itinerary: Itinerary,
        kind: String,
        passengerIndex: PassengerIndex,
        seatNumber: String,
    ): Map<String, Any?> =
        baseRow(state, passengerSegment, selection, itinerary, placeSelection.place.carriageId, passengerIndex) +
            mapOf(
                "seat_kind" to kind,
                "seat_number" to seatNumber,
                "seat_price" to placeSelection.priceFor(passengerIndex)?.amount,
                "gender" to placeSelection.compartmentGender?.name?.lowercase(),
            )

    /**
     * Positions are found with indexOf, following the map's key order, and shifted by one, so a
     * miss gives 0 rather than -1. Example: segment keys [A, B] with selection.id B give
     * train_segment 2, and itinerary record indices [3, 5] with the selection's recordIndex 5 give
     * ticket_index 2. car_type is null when passengerSegment is null or has no such carriage.
     */
    private fun baseRow(
        state: RailwayState,
        passengerSegment: PassengerSegment?,
        selection: SegmentSelection2,
        itinerary: Itinerary,
        carriageId: CarriageId,
        passengerIndex: PassengerIndex,
    ): Map<String, Any?> = mapOf(
        "train_segment" to state.segments.keys.indexOf(selection.id) + 1,
        "ticket_index" to itinerary.segments.map { it.recordIndex }.indexOf(selection.id.recordIndex) + 1,
        "train_number" to passengerSegment?.trainNumber,
        "passenger_index" to passengerIndex.value + 1,
        "car_number_string" to carriageId.number.value,
        "car_type" to passengerSegment?.getCarriage(carriageId)?.type?.name?.lowercase(),
        "car_storey" to selection.storey.name.lowercase(),
    )
}
