/*
 * Reducer steps for a loaded railway state: each one takes an action and maps the state inside the
 * SuccessOutcome to a changed copy, replacing one segment's selection through withSelection or all
 * of them through withSelections. A selection is either a SegmentSelection, which also carries the
 * active passenger, carriage and storey, or a ParameterizedSegmentSelection, so every handler
 * branches on that kind. Changing a passenger's gender, birthdate or citizenship clears that
 * passenger's places on every segment through rebuildSegmentSeats. Toggling a seat derives the
 * shown SelectedSeatInformation through selectSeat.
 */
package app.booking.store

import app.railway.epics.RailwayState
import app.railway.epics.RailwayStateImpl
import app.railway.epics.createInitialSelection
import app.seatmap.action.GuestSegmentTariff
import app.seatmap.action.SegmentPassengerIndex
import app.seatmap.action.TogglePassengerInformation
import app.seatmap.action.UpdatePassengersData
import app.segment.ParameterizedSegmentSelection
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.seats2.SeatNumber
import app.seats2.SelectedSeatInformation
import app.carriage.StoreyLevel
import app.providers.CarriageSeatFilter
import app.passenger.railway.FilledRailwayPassenger
import app.passenger.railway.IndexedRailwayPassenger
import ru.zenvinex.core.main.model.PassengerIndex
import railway.booking.RailwaySelections
import outcome.Outcome
import outcome.Outcome.SuccessOutcome

/**
 * Присвоение места конкретному пассажиру
 *
 * @param action информация о выбранном месте
 */
public fun SuccessOutcome<RailwayStateImpl>.assignSeatToPassenger(
    action: GuestSegmentTariff
): Outcome<RailwayStateImpl> {
    // The entry is looked up by action.segmentId, but the guest tariff is added under
    // selection.id, and withSelection stores the result under its own id. For a SegmentSelection
    // the guest also becomes the active passenger.
    return map { state ->
        val selection = state.selections[action.segmentId]
        val seatsSelection = when (selection) {
            is SegmentSelection -> selection.copy(
                tariffSelections = selection.tariffSelections.addGuestPassenger(
                    guestPassengerIndex = PassengerIndex(action.guestPassengerIndex),
                    guestTariff = action.guestTariff,
                    segmentId = selection.id,
                    railwayState = state
                ),
                passengerIndex = PassengerIndex(action.guestPassengerIndex)
            )
            is ParameterizedSegmentSelection -> selection.copy(
                tariffSelections = selection.tariffSelections.addGuestPassenger(
                    guestPassengerIndex = PassengerIndex(action.guestPassengerIndex),
                    guestTariff = action.guestTariff,
                    segmentId = selection.id,
                    railwayState = state
                )
            )
        }

        state.copy(
            selections = state.selections.withSelection(seatsSelection)
        )
    }
}

/**
 * Обновление данных пассажиров.
 * При смене пола, даты рождения или гражданства места пассажира пересчитываются по всем сегментам
 *
 * @param action новые данные пассажиров
 */
public fun SuccessOutcome<RailwayStateImpl>.updatePassengers(
    action: UpdatePassengersData
): Outcome<RailwayStateImpl> {
    // selections is a var so that rebuilds pile up: when two passengers change, the second rebuild
    // starts from the result of the first.
    return map { state ->
        var selections: RailwaySelections = state.selections
        val updatedPassengers = action.passengers.map { newPassenger ->
            when (newPassenger) {
                is IndexedRailwayPassenger -> newPassenger
                is FilledRailwayPassenger -> when (val passenger = state.passengers[newPassenger.index.value]) {
                    is IndexedRailwayPassenger -> newPassenger
                    else -> {
                        when {
                            // Only a difference in gender, birthdate or citizenship triggers the
                            // rebuild. A change in any other field keeps the seats as they are.
                            passenger.gender != newPassenger.gender ||
                                passenger.birthdate != newPassenger.birthdate ||
                                passenger.citizenship != newPassenger.citizenship -> {
                                // The rebuild receives the old state, so it sees the passenger
                                // list from before this update.
                                selections = selections.rebuildSegmentSeats(
                                    index = passenger.index,
                                    railwayState = state
                                )
                            }
                            else -> Unit
                        }
                        // The new passenger data replaces the old one whether or not seats were
                        // rebuilt.
                        newPassenger
                    }
                }
            }
        }

        // The passenger list is replaced by the mapped list, which keeps the order of
        // action.passengers.
        state.copy(
            selections = selections,
            passengers = updatedPassengers
        )
    }
}

/**
 * Clears the place of the passenger at action.passengerIndex on one segment through
 * clearPassengerPlace. For a SegmentSelection it also makes that passenger the active one.
 */
public fun SuccessOutcome<RailwayStateImpl>.updatePassengerSeat(
    action: SegmentPassengerIndex
): Outcome<RailwayStateImpl> {
    return map { state ->
        val selection = state.selections[action.segmentId]
        val seatsSelection = when (selection) {
            is SegmentSelection -> selection.copy(
                tariffSelections = selection.tariffSelections.clearPassengerPlace(
                    index = PassengerIndex(action.passengerIndex),
                    segment = state.segments[selection.id],
                    passengers = state.passengers,
                    carriageType = selection.carriageType,
                ),
                passengerIndex = PassengerIndex(action.passengerIndex)
            )

            is ParameterizedSegmentSelection -> selection.copy(
                tariffSelections = selection.tariffSelections.clearPassengerPlace(
                    index = PassengerIndex(action.passengerIndex),
                    segment = state.segments[selection.id],
                    passengers = state.passengers,
                    carriageType = selection.carriageType,
                )
            )
        }
        // The shown seat information is reset to null, because it may refer to the seat that was
        // just cleared.
        state.copy(selections = state.selections.withSelection(seatsSelection), selectedSeatInformation = null)
    }
}

/**
 * Выбор/отмена места у пассажира
 *
 * @param [action] Информация о выборе места
 */
public fun SuccessOutcome<RailwayStateImpl>.selectSeatInSegment(action: TogglePassengerInformation): Outcome<RailwayStateImpl> {
    // Only a SegmentSelection can be toggled here. A missing entry or a
    // ParameterizedSegmentSelection throws IllegalStateException.
    return map { state ->
        val segmentSelection = state.selections[action.segmentId] as? SegmentSelection
            ?: error("Некорректное состояние выбора мест")

        // The seat information is computed from the selection before it is copied, and the
        // currently shown information is passed in so that the call can toggle it.
        val selectedSeatInformation = segmentSelection.selectSeat(action, state.selectedSeatInformation)
        val selection = segmentSelection.tariffSelections.places[PassengerIndex(action.passengerIndex)]
        // If the passenger has no place on this segment, the passenger only becomes active and the
        // carriage and storey stay as they were.
        if (selection == null) {
            state.copy(
                selections = state.selections.withSelection(
                    segmentSelection.copy(
                        passengerIndex = PassengerIndex(action.passengerIndex)
                    )
                ),
                selectedSeatInformation = selectedSeatInformation
            )
        } else {
            // The cast assumes the segment is a PassengerSegment, and the carriage is taken from
            // the passenger's place.
            val selectedCarriage = (state.segments[action.segmentId] as PassengerSegment)
                .getCarriage(selection.place.carriageId)
            // A carriage with one storey always gives FIRST. For example, a carriage with two
            // storeys gives SECOND when the passenger's seat number passes the SECOND-level
            // CarriageSeatFilter, and FIRST otherwise.
            val storey = if (selectedCarriage.storeys.size != 1 &&
                CarriageSeatFilter(selectedCarriage, StoreyLevel.SECOND)
                    .contains(selection.seatNumberAt(PassengerIndex(action.passengerIndex))?.toInt())
            ) StoreyLevel.SECOND else StoreyLevel.FIRST

            // The view switches to the carriage and storey holding the passenger's seat.
            state.copy(
                selections = state.selections.withSelection(
                    segmentSelection.copy(
                        carriageId = selectedCarriage.id,
                        storey = storey,
                        passengerIndex = PassengerIndex(action.passengerIndex),
                        carriageType = selectedCarriage.type
                    )
                ),
                selectedSeatInformation = selectedSeatInformation
            )
        }
    }
}

/**
 * Returns null, which hides the information, when the action does not ask to show it and either
 * nothing is shown yet or the passenger has no selectable seats. Otherwise it builds the
 * information for the passenger's current seat in this segment.
 */
private fun SegmentSelection.selectSeat(
    action: TogglePassengerInformation,
    selectedSeatInformation: SelectedSeatInformation?
): SelectedSeatInformation? {
    val selection = tariffSelections.places[PassengerIndex(action.passengerIndex)]
    // The condition groups as (a && b) || (c && d). For example, with isShowInformation false,
    // information already shown and a non-empty list of selectable seats, neither pair holds, so
    // the information is built again instead of hidden.
    when {
        selectedSeatInformation == null && !action.isShowInformation ||
            selection?.selectableSeats.isNullOrEmpty() &&
            !action.isShowInformation -> return null
    }

    return SelectedSeatInformation(
        segmentId = action.segmentId,
        seatNumber = SeatNumber(checkNotNull(selection?.seatNumberAt(PassengerIndex(action.passengerIndex))) {
            "У пассажира ${action.passengerIndex} нет выбранного места"
        }),
        true
    )
}

/**
 * Пересчитываем места по всем tracks для пассажира под определённым индексом
 *
 * @param index номер пассажира
 * @param railwayState текущее состояние экрана выбора мест
 * @return информация о перестроенных местах
 */
private fun RailwaySelections.rebuildSegmentSeats(
    index: PassengerIndex,
    railwayState: RailwayState
): RailwaySelections {
    // On each segment a SegmentSelection has only this passenger's place cleared. A
    // ParameterizedSegmentSelection is rebuilt whole by createInitialSelection with the index of
    // the first passenger, whatever index was passed, and first() throws when the passenger list
    // is empty.
    return withSelections(mapValues { (_, state) ->
        when (state) {
            is SegmentSelection -> state.copy(
                tariffSelections = state.tariffSelections.clearPassengerPlace(
                    index = index,
                    segment = railwayState.segments[state.id] as PassengerSegment,
                    passengers = railwayState.passengers,
                    carriageType = state.carriageType
                )
            )
            is ParameterizedSegmentSelection -> createInitialSelection(
                state,
                railwayState.passengers.first().index.value
            )
        }
    })
}
