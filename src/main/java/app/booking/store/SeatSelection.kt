/*
 * Reducers for seat selection on a successful railway state, each returning an updated copy
 * through map. selectSeat finds the segment's SegmentSelection, runs applySeatSelection to change
 * its tariff and bedding selections for the tapped seat, and then runs chooseSeatAssignment to
 * decide which passenger the next tap is for. toggleSeat records SelectedSeatInformation for a
 * seat without touching the selections, and resetSelectedSeatInformation clears it again.
 */
package app.booking.store

import app.seatmap.action.SelectSeat
import app.seatmap.action.ToggleSeat
import outcome.Outcome
import app.passenger.railway.RailwayPassenger
import railway.RailwayNegotiationPlace
import railway.RailwayPlace
import app.railway.epics.RailwayState
import app.railway.epics.RailwayStateImpl
import ru.zenvinex.core.main.model.PassengerIndex
import app.seats2.SeatNumber
import app.seats2.SelectedSeatInformation
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.seatselection2.NegotiationSelection
import app.seatselection2.KupekSelection as SeatSelection
import app.seatselection2.SingleSelection
import app.seatselection2.UsualPlaceSelection

/**
 * Обрабатывает нажатие на место [seatNumber] в текущем вагоне.
 *
 * Если место уже входит в один из выборов вагона, этот выбор обновляется
 * в [tariffSelections], а постельные продукты пассажира этого места убираются.
 * Если места ещё нет среди выборов, оно выбирается для текущего пассажира,
 * а его постельный продукт заменяется найденным для вагона.
 */
private fun SegmentSelection.applySeatSelection(
    seatNumber: SeatNumber,
    segment: PassengerSegment,
    state: RailwayState,
): SegmentSelection {
    // Only selections in the current carriage are searched, and the first one that contains the
    // tapped number wins. The when below has no else branch, so a new selection kind must be added
    // to it.
    val selection = tariffSelections.places.values
        .filter { it.place.carriageId == carriageId }
        .firstOrNull {
            // Negotiation and SeatSelection entries match against a collection of seats, while
            // usual and single places compare their one number with seatNumber.value.
            when (it) {
                is NegotiationSelection -> it.place.seats.contains(seatNumber)
                is UsualPlaceSelection -> it.place.number == seatNumber.value
                is SeatSelection -> it.availableSeats.contains(seatNumber)
                is SingleSelection -> it.place.number == seatNumber.value
            }
        }

    // A null selection means no selection in this carriage holds the seat yet.
    return when (selection) {
        is NegotiationSelection -> copy(
            tariffSelections = tariffSelections.selectNegotiationSeat(seatNumber, segment, selection, this, state.passengers)
        )
        is UsualPlaceSelection, is SingleSelection -> {
            // The selection was found by this very number, so it is expected to name an owner; if
            // it does not, !! throws.
            val passengerIndex = selection.passengerIndexOf(seatNumber.value)!!
            // Tapping a taken usual or single seat frees it: the owning passenger is cleared and
            // marked, and that passenger's bedding is removed below.
            val selections = tariffSelections.clearAndMarkPassenger(
                index = passengerIndex,
                segment = segment,
                passengers = state.passengers,
                carriageType = carriageType,
            )
            copy(
                tariffSelections = selections,
                beddingSelections = beddingSelections
                    .filterNot { it.passengerIndex == passengerIndex }
                    .toSet(),
            )
        }
        is SeatSelection -> {
            // Unlike the branch above, passengerIndexOf is used here without !!, so a missing
            // owner is not treated as an error.
            val selections = tariffSelections.selectUsualSeat(seatNumber, segment, selection, this, state.passengers)
            val passengerIndex = selection.passengerIndexOf(seatNumber.value)
            copy(
                tariffSelections = selections,
                beddingSelections = beddingSelections
                    .filterNot { it.passengerIndex == passengerIndex }
                    .toSet(),
            )
        }
        // The seat is new, so it goes to the passenger currently held in passengerIndex.
        null -> {
            val newBeddingProducts = beddingSelections
                .filterNot { it.passengerIndex == passengerIndex }
                .toSet()
            // The bedding is looked up by this selection's id, carriage and passenger; if none is
            // found, the passenger ends up with no bedding, because the old entry was already
            // filtered out above.
            val newBeddingProduct = state.products.findPassengerProduct(id, carriageId, passengerIndex)
            val newTariffSelections = tariffSelections.selectSeat(segment, seatNumber, this, state.passengers)

            copy(
                tariffSelections = newTariffSelections,
                beddingSelections = newBeddingProduct?.let { newBeddingProducts + it } ?: newBeddingProducts,
            )
        }
    }
}

/** Сбрасывает информацию о выбранном месте. */
fun Outcome.SuccessOutcome<RailwayStateImpl>.resetSelectedSeatInformation(): Outcome<RailwayStateImpl> =
    map { it.copy(selectedSeatInformation = null) }

/**
 * Определяет пассажира, для которого будет выбираться следующее место.
 *
 * Пока назначение мест не завершено, это первый пассажир без места.
 * Для места-негоциации из нескольких мест это следующий по списку пассажир,
 * чьё место находится в том же купе и вагоне; иначе выбор не меняется.
 */
private fun SegmentSelection.chooseSeatAssignment(
    segment: PassengerSegment,
    passengers: List<RailwayPassenger>,
    seatNumber: SeatNumber,
): SegmentSelection {
    // While some passengers still lack seats, the next one is the first passenger in list order
    // with no entry in seats; first throws if no such passenger exists.
    if (!isAssignmentComplete(passengers.size, segment)) {
        return copy(passengerIndex = passengers
            .first { !tariffSelections.seats.containsKey(it.index) }
            .index
        )
    }

    // The tapped seat is looked up in this carriage's pricing and is used only for its type, seat
    // count and compartment.
    val seat = segment.pricingFor(carriageId).places.find { it.hasSeat(seatNumber.value) }

    if (seat != null) {
        val isNegotiatedSeat = seat is RailwayNegotiationPlace
        val seatNumbers = when (seat) {
            is RailwayNegotiationPlace -> seat.seats.map { it.value }
            is RailwayPlace -> listOf(seat.number)
        }
        // Only a negotiation place that covers more than one seat moves the choice to another
        // passenger in the same compartment.
        if (isNegotiatedSeat && seatNumbers.size > 1) {
            val index = passengers.size - 1
            (0 until index).forEach {
                val selectedIndex = passengers.indexOfFirst { it.index == passengerIndex }
                // Example: with 3 passengers and the current one at list position 1, the loop runs
                // for it = 0 and 1, which gives the candidates (1+0+1)%3 = 2 and then (1+1+1)%3 =
                // 0, so the current passenger is never tried.
                val newIndex = PassengerIndex(((selectedIndex + it + 1).rem(passengers.size)))
                val selectedUsualPlace = tariffSelections.places[newIndex]?.place
                // The candidate must have a place in the same compartment and carriage as the
                // tapped seat; the first one that does becomes the current passenger.
                if (selectedUsualPlace?.compartmentNumber == seat.compartmentNumber &&
                    carriageId == selectedUsualPlace.carriageId
                ) {
                    return copy(passengerIndex = newIndex)
                }
            }
        }
    }
    // In all other cases the current passenger stays the same.
    return this
}

/**
 * Выбирает или снимает место из [action] в выборе его сегмента
 * и определяет пассажира для следующего места.
 */
fun Outcome.SuccessOutcome<RailwayStateImpl>.selectSeat(action: SelectSeat): Outcome<RailwayStateImpl> =
    map { state ->
        val segmentId = action.segmentId
        val seatNumber = SeatNumber(action.seatNumber)
        val selection = state.selections[segmentId] as? SegmentSelection
            ?: error("Некорректное состояние выбора мест")

        // applySeatSelection runs first, so chooseSeatAssignment sees the updated tariff
        // selections when it looks for passengers without seats.
        state.copy(
            selections = state.selections.withSelection(
                selection
                    .applySeatSelection(seatNumber, state.segments[segmentId], state)
                    .chooseSeatAssignment(state.segments[segmentId], state.passengers, seatNumber),
            ),
        )
    }

/**
 * Сохраняет информацию о месте из [action] и о том,
 * входит ли оно в выбор текущего пассажира.
 */
fun Outcome.SuccessOutcome<RailwayStateImpl>.toggleSeat(action: ToggleSeat): Outcome<RailwayStateImpl> =
    map { state ->
        val selection = state.selections[action.segmentId] as? SegmentSelection
            ?: error("Некорректное состояние выбора мест")
        val passengerIndex = selection.passengerIndex
        // The result is true only when the current passenger has a place whose selectable seats
        // include the number; a passenger with no place gives false.
        val isSelected = selection.tariffSelections.places[passengerIndex]
            ?.selectableSeats
            ?.contains(action.seatNumber) == true

        state.copy(
            selectedSeatInformation = SelectedSeatInformation(action.segmentId, action.seatNumber, isSelected),
        )
    }
