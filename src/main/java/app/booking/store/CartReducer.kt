/*
 * Reducer functions that take a successful RailwayStateImpl outcome and return the next outcome
 * for one seat-map action. Each handler looks up the segment's selection in state.selections by
 * the action's segment id and casts it to the type it needs. It then builds a modified copy and
 * writes it back through withSelection, leaving the other segments as they are. The reduce
 * dispatcher at the end routes each SeatAction subtype to exactly one handler. Handlers that
 * change the carriage, storey or tariff also set selectedSeatInformation to null, so no seat
 * detail from the previous choice survives.
 */
package app.booking.store

import outcome.Outcome
import app.railway.epics.RailwayStateImpl
import app.seatmap.action2.SeatAction
import app.railway.epics.resolveStorey
import app.railway.epics.updateCarriage
import app.segment.SegmentSelection2 as CarriageSegmentSelection
import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.seatmap.action.ChangeAdultCount
import app.seatmap.action.ChangeAllocationType
import app.seatmap.action.ChangeChildCount
import app.seatmap.action.ChangeCompartmentGenderAction
import app.seatmap.action.ChangeInfantCount
import app.seatmap.action.ChangePassengerCount
import app.seatmap.action.ChangeSeatCount
import app.seatmap.action.ChangeSegmentCount
import app.seatmap.action.ClearSeatInformation
import app.seatmap.action.GuestSegmentTariff
import app.seatmap.action.SegmentPassengerIndex
import app.seatmap.action.SegmentStringOption
import app.seatmap.action.SegmentStringValue
import app.seatmap.action.SelectCarStorey
import app.seatmap.action.SelectCarriage
import app.seatmap.action.SelectCarriageType
import app.seatmap.action.SelectCompartmentTariff
import app.seatmap.action.SelectPassengerTariff
import app.seatmap.action.SelectSeat
import app.seatmap.action.SelectServiceType
import app.seatmap.action.SetPassengerAvailability
import app.seatmap.action.SetPassengerCarriage
import app.seatmap.action.SetSegmentAttached
import app.seatmap.action.SetSegmentOption
import app.seatmap.action.SetSegmentValue
import app.seatmap.action.ThrowableError
import app.seatmap.action.ToggleSeat
import app.seatmap.action.ToggleSegmentOption
import app.seatmap.action.TogglePassengerInformation
import app.seatmap.action.UpdatePassengersData
import app.seatmap.action.UpdateSeatOption
import app.seatmap.action.UpdateSegmentValue
import ru.zenvinex.core.main.model.PassengerIndex

/**
 * Attaching adds the bedding found for the segment and carriage to the existing set, while
 * detaching empties the whole set rather than removing one item: {A} with attach gives {A, B}, and
 * a later detach gives {}.
 */
fun Outcome.SuccessOutcome<RailwayStateImpl>.applySeatSelection(action: SetSegmentAttached): Outcome<RailwayStateImpl> {
    return this.map { state ->
        val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
            ?: error("Некорректное состояние выбора мест. Должна быть выбрана рассадка по параметрам")
        val selectedBeddingSelections = if (action.isAttached) {
            // Bedding is found by segment and carriage. If there is none, the reducer throws
            // rather than leaving the selection as it was.
            val bedding = state.products.findFirstRelated(action.segmentId, selection.carriageId)
                ?: error("Некорректное состояние выбора мест. Нет белья для рассадки по параметрам")
            // toMutableSet builds a new set, so the previous selection's bedding set is not
            // mutated and the old state stays intact.
            selection.beddingSelections.toMutableSet().apply { add(bedding) }
        } else {
            emptySet()
        }
        val updatedSelection = selection.copy(beddingSelections = selectedBeddingSelections)
        state.copy(selections = state.selections.withSelection(updatedSelection))
    }
}

/**
 * Adds or removes the single product tied to one passenger, carriage and segment. Adding a product
 * already in the set or removing one that is absent leaves the set unchanged.
 */
fun Outcome.SuccessOutcome<RailwayStateImpl>.toggleExtraSelection(action: SetPassengerCarriage): Outcome<RailwayStateImpl> {
    return this.map { state ->
        val selection = state.selections[action.segmentId] as? SegmentSelection
            ?: error("Некорректное состояние выбора мест")
        val selectedBeddingSelections = selection.beddingSelections.toMutableSet()
        with(action) {
            // The product lookup runs before the attach/detach branch, so a passenger with no
            // product fails even on a detach.
            val product =
                state.products.findPassengerProduct(action.segmentId, action.carriageId, PassengerIndex(action.passengerIndex))
                    ?: error("Некорректное состояние выбора мест. Нет белья у пассажира")
            if (isAttached) {
                selectedBeddingSelections += product
            } else {
                selectedBeddingSelections -= product
            }
        }
        val updatedSelection = selection.copy(beddingSelections = selectedBeddingSelections)
        state.copy(selections = state.selections.withSelection(updatedSelection))
    }
}

/**
 * Switches the segment to the first carriage whose type matches the action, then recomputes the
 * storey for that carriage before updating the selection.
 */
fun Outcome.SuccessOutcome<RailwayStateImpl>.reassignPassenger(action: SelectCarriageType): Outcome<RailwayStateImpl> {
    return map { state ->
        val id = action.segmentId
        val carType = action.carriageType
        // Hard casts: a selection or segment of another type throws ClassCastException rather than
        // hitting the error message below.
        val options = state.selections[id] as CarriageSegmentSelection
        val connection = state.segments[id] as PassengerSegment
        val carriageInfo = connection.findCarriage { it.type == carType }
            ?: error("Некорректное состояние выбора мест")
        val level = options.resolveStorey(carriageInfo)
        val updated = options.updateCarriage(carriageInfo.id, level, carType, state, id)
        state.copy(selections = state.selections.withSelection(updated), selectedSeatInformation = null)
    }
}

/**
 * Sets the gender on the compartment identified by its number together with the carriage id,
 * because compartment numbers alone are only unique within a carriage.
 */
fun Outcome.SuccessOutcome<RailwayStateImpl>.updateServiceOptions(action: ChangeCompartmentGenderAction): Outcome<RailwayStateImpl> {
    return this.map { state ->
        val selection = state.selections[action.segmentId] as? SegmentSelection
            ?: error("Некорректное состояние выбора мест")
        val updatedTariffSelections = selection.tariffSelections.setGenderForCompartment(
            action.compartmentNumber,
            action.carriageId,
            action.gender
        )
        val updatedSelection = selection.copy(tariffSelections = updatedTariffSelections)
        state.copy(selections = state.selections.withSelection(updatedSelection))
    }
}

/**
 * Unlike the other handlers, a missing or non-SegmentSelection entry is not an error; the state is
 * returned unchanged.
 */
fun Outcome.SuccessOutcome<RailwayStateImpl>.updateQuantity(action: SelectPassengerTariff): Outcome<RailwayStateImpl> {
    return map { state ->
        val selection = state.selections[action.id] as? SegmentSelection
        val updated = selection?.run {
            // The tariff is applied for the passenger, and that passenger index is also stored on
            // the selection as its current passenger.
            selectTariff(PassengerIndex(action.passengerIndex), action.tariff).copy(passengerIndex = PassengerIndex(action.passengerIndex))
        } ?: return@map state
        state.copy(selections = state.selections.withSelection(updated), selectedSeatInformation = null)
    }
}

/**
 * Moves to another carriage while keeping the selection's current carriage type, and recomputes
 * the storey for the new carriage.
 */
fun Outcome.SuccessOutcome<RailwayStateImpl>.updateFare(action: SelectCarriage): Outcome<RailwayStateImpl> {
    return map { state ->
        val id = action.segmentId
        val carriageId = action.carriageId
        val options = state.selections[id] as CarriageSegmentSelection
        val connection = state.segments[id] as PassengerSegment
        val carriageInfo = connection.getCarriage(carriageId)
        val level = options.resolveStorey(carriageInfo)
        val updated = options.updateCarriage(carriageId, level, options.carriageType, state, id)
        state.copy(selections = state.selections.withSelection(updated), selectedSeatInformation = null)
    }
}

/**
 * Changes only the storey of the currently selected carriage, keeping its id and type.
 */
fun Outcome.SuccessOutcome<RailwayStateImpl>.confirmOption(action: SelectCarStorey): Outcome<RailwayStateImpl> {
    return map { state ->
        val id = action.segmentId
        val level = action.storey
        val options = state.selections[id] as CarriageSegmentSelection
        val connection = state.segments[id] as PassengerSegment
        val availableLevels = connection.getCarriage(options.carriageId).storeys.keys
        // The requested storey must be a key of that carriage's storeys map; otherwise check
        // throws IllegalStateException.
        check(level in availableLevels) { "Некорректное состояние выбора мест" }
        val updated = options.updateCarriage(options.carriageId, level, options.carriageType, state, id)
        state.copy(selections = state.selections.withSelection(updated), selectedSeatInformation = null)
    }
}

fun Outcome.SuccessOutcome<RailwayStateImpl>.reduce(action: SeatAction): Outcome<RailwayStateImpl> {
    // Starts as the incoming success, so an action that no branch handles returns the same
    // outcome.
    var outcome: Outcome<RailwayStateImpl> = this
    when (action) {
        is SelectCarriage -> outcome = updateFare(action)
        is SelectCarriageType -> outcome = reassignPassenger(action)
        is ToggleSeat -> outcome = toggleSeat(action)
        is SelectCarStorey -> outcome = confirmOption(action)
        is ThrowableError -> outcome = Outcome.FailureOutcome(action.throwable)
        is ChangeCompartmentGenderAction -> outcome = updateServiceOptions(action)
        is ChangeAllocationType -> outcome = with(AllocationReducer) { applyAction(action) }
        is SetSegmentValue -> outcome = setStaticValue(action)
        is SegmentStringOption -> outcome = setUpperTextValue(action)
        is UpdateSegmentValue -> outcome = setLowerValue(action)
        is SegmentStringValue -> outcome = setUpperValue(action)
        is SelectServiceType -> outcome = setSeatFlag(action)
        is UpdateSeatOption -> outcome = setSeatAlignment(action)
        is ChangePassengerCount -> outcome = setLeftOffset(action)
        is ChangeSeatCount -> outcome = setRightOffset(action)
        is ChangeChildCount -> outcome = setSeatPosition(action)
        is ChangeInfantCount -> outcome = setSeatSpacing(action)
        is ChangeAdultCount -> outcome = setSeatRowOffset(action)
        is ChangeSegmentCount -> outcome = setSeatColumn(action)
        is ToggleSegmentOption -> outcome = setSeatFlagFromAction(action)
        is SetSegmentOption -> outcome = setSeatRowFlag(action)
        is SegmentPassengerIndex -> outcome = updatePassengerSeat(action)
        is TogglePassengerInformation -> outcome = selectSeatInSegment(action)
        is SelectPassengerTariff -> outcome = updateQuantity(action)
        is SetPassengerCarriage -> outcome = toggleExtraSelection(action)
        is UpdatePassengersData -> outcome = updatePassengers(action)
        is GuestSegmentTariff -> outcome = assignSeatToPassenger(action)
        is SetSegmentAttached -> outcome = applySeatSelection(action)
        is SelectCompartmentTariff -> outcome = applyAction(action)
        is SetPassengerAvailability -> outcome = updateSeatMap(action)
        is SelectSeat -> outcome = selectSeat(action)
        is ClearSeatInformation -> outcome = resetSelectedSeatInformation()
        else -> {}
    }
    return outcome
}
