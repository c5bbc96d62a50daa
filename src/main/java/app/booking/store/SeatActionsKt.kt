/*
 * Reducers that apply seat-selection actions to a loaded railway booking state. Each public
 * extension maps a SuccessOutcome: it looks up the ParameterizedSegmentSelection under the
 * action's segment id, requires a specific params type, and returns a state copy with a rebuilt
 * selection written back through withSelection. A missing selection or the wrong params type calls
 * error, which throws IllegalStateException inside the map lambda. Count setters cap each new
 * count against the passenger total, toggles zero the counts, and range setters parse text input.
 * applyAction is the entry point while the outcome is still loading; it produces the first success
 * or failure.
 */
package app.booking.store

import allocation.AllocationParams
import allocation.CommonAllocationParams
import allocation.CompartmentAllocationParams
import allocation.InvalidAllocationParams
import allocation.PlaceAllocationType
import allocation.ReservedSeatAllocationParams
import allocation.SedentaryAllocationParams
import app.railway.epics.RailwayStateImpl
import app.seatmap.action.ChangeAdultCount
import app.seatmap.action.ChangeChildCount
import app.seatmap.action.ChangeInfantCount
import app.seatmap.action.ChangePassengerCount
import app.seatmap.action.ChangeSegmentCount
import app.seatmap.action.ChangeSeatCount
import app.seatmap.action.SeatMapState
import app.seatmap.action.SegmentStringOption
import app.seatmap.action.SegmentStringValue
import app.seatmap.action.SelectServiceType
import app.seatmap.action.SetSegmentOption
import app.seatmap.action.SetSegmentValue
import app.seatmap.action.ThrowableError
import app.seatmap.action.ToggleSegmentOption
import app.seatmap.action.UpdateSeatOption
import app.seatmap.action.UpdateSegmentValue
import app.seatmap.action2.SeatAction
import app.segment.ParameterizedSegmentSelection
import outcome.Outcome
import outcome.Outcome.FailureOutcome
import outcome.Outcome.LoadingOutcome
import outcome.Outcome.SuccessOutcome

// Copies the params with a new lower range limit; invalid params cannot be changed.
private fun AllocationParams.withLowerRange(newLowerRangeValue: Int): AllocationParams = when (this) {
  is CommonAllocationParams -> copy(
    lowerRangeLimit = newLowerRangeValue,
  )

  is CompartmentAllocationParams -> copy(
    lowerRangeLimit = newLowerRangeValue,
  )

  is ReservedSeatAllocationParams -> copy(
    lowerRangeLimit = newLowerRangeValue,
  )

  is SedentaryAllocationParams -> copy(
    lowerRangeLimit = newLowerRangeValue,
  )

  is InvalidAllocationParams -> error("Некорректное состояние выбора мест по параметрам")
}

// Copies the params with a new upper range limit; invalid params cannot be changed.
private fun AllocationParams.withUpperRange(newUpperRangeValue: Int): AllocationParams = when (this) {
  is CommonAllocationParams -> copy(
    upperRangeLimit = newUpperRangeValue,
  )

  is CompartmentAllocationParams -> copy(
    upperRangeLimit = newUpperRangeValue,
  )

  is ReservedSeatAllocationParams -> copy(
    upperRangeLimit = newUpperRangeValue,
  )

  is SedentaryAllocationParams -> copy(
    upperRangeLimit = newUpperRangeValue,
  )

  is InvalidAllocationParams -> error("Некорректное состояние выбора мест по параметрам")
}

/**
 * Replaces compartmentType with action.type and leaves every other compartment parameter
 * unchanged. It only works when the segment's params are CompartmentAllocationParams.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setSeatFlag(
  action: SelectServiceType,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.id] as? ParameterizedSegmentSelection
    val compartmentParams = selection?.params as? CompartmentAllocationParams
    // Because error returns Nothing, both selection and compartmentParams are smart-cast to
    // non-null for the rest of the lambda.
    if (selection == null || compartmentParams == null) {
      error("Некорректное состояние выбора мест")
    }
    val newParams = compartmentParams.copy(compartmentType = action.type)
    state.copy(
      selections = state.selections.withSelection(
        selection.copy(params = newParams),
      ),
    )
  }
}

/**
 * Sets the lower places count for a compartment selection. The new lower count plus the existing
 * upper count must not exceed the number of passengers.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setLeftOffset(
  action: ChangePassengerCount,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
    val compartmentParams = selection?.params as? CompartmentAllocationParams
    if (selection == null || compartmentParams == null) {
      error("Некорректное состояние выбора мест")
    }
    // With 4 passengers and 1 upper place, a count of 3 passes (4 - 1 - 3 = 0), while a count of 4
    // gives -1, so the old lower count stays. Only the upper bound is checked here.
    val passengersCount = state.passengers.size
    val upper = compartmentParams.upperPlacesCount
    // The previous count is kept when the new one exceeds the passengers left.
    val result =
      if (passengersCount - upper - action.count < 0) compartmentParams.lowerPlacesCount
      else action.count
    val newSelection = selection.copy(
      params = compartmentParams.copy(
        lowerPlacesCount = result,
      ),
    )
    state.copy(selections = state.selections.withSelection(newSelection))
  }
}

/**
 * Mirror of setLeftOffset for the upper places count, checked against the current lower count.
 * Example: with 3 passengers and 2 lower places, a count of 2 gives -1, so the old upper count is
 * kept.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setRightOffset(
  action: ChangeSeatCount,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
    val compartmentParams = selection?.params as? CompartmentAllocationParams
    if (selection == null || compartmentParams == null) {
      error("Некорректное состояние выбора мест")
    }
    val passengersCount = state.passengers.size
    val lower = compartmentParams.lowerPlacesCount
    val result =
      if (passengersCount - lower - action.count < 0) compartmentParams.upperPlacesCount
      else action.count
    val newSelection = selection.copy(
      params = compartmentParams.copy(
        upperPlacesCount = result,
      ),
    )
    state.copy(selections = state.selections.withSelection(newSelection))
  }
}

/**
 * Applies typed text as the lower range limit. It works for any params type that withLowerRange
 * accepts.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setLowerValue(
  action: UpdateSegmentValue,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
      ?: error("Некорректное состояние выбора мест")

    val params = selection.params
    // Text that is not a number falls back to the current lowerRangeLimit, so that value goes
    // through the same bounds check below.
    val value = try {
      action.value.toInt()
    } catch (e: NumberFormatException) {
      params.lowerRangeLimit
    }

    // Any value outside lowerRangeLimitMinValue..upperRangeLimit resets to lowerRangeLimitMinValue
    // instead of being clamped to the nearer edge. Example: with min 1 and upper 10, input 12
    // becomes 1 and input 7 stays 7.
    val newLowerValue = when {
      value < params.lowerRangeLimitMinValue || value > params.upperRangeLimit ->
        params.lowerRangeLimitMinValue

      else -> value
    }

    val newSelection = selection.copy(
      params = params.withLowerRange(newLowerValue),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Writes the parsed number straight into the lower range limit with no bounds check. Non-numeric
 * text returns the state unchanged through return@map.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setStaticValue(
  action: SetSegmentValue,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
      ?: error("Некорректное состояние выбора мест по параметрам. Выбран неверный тип размещения")

    val value = try {
      action.value.toInt()
    } catch (e: NumberFormatException) {
      return@map state
    }
    val newSelection = selection.copy(
      params = selection.params.withLowerRange(value),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Stores the chosen placeAllocationType on reserved-seat params.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setSeatAlignment(
  action: UpdateSeatOption,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.id] as? ParameterizedSegmentSelection
    val params = selection?.params as? ReservedSeatAllocationParams
    if (selection == null || params == null) {
      error("Некорректное состояние выбора мест")
    }

    val allocationType = action.type
    // Choosing NO_MATTER clears both the upper and lower counts to 0. Any other type keeps the
    // counts that were already there.
    val newParams = params.copy(
      placeAllocationType = allocationType,
      upperPlacesCount = if (allocationType == PlaceAllocationType.NO_MATTER) 0
      else params.upperPlacesCount,
      lowerPlacesCount = if (allocationType == PlaceAllocationType.NO_MATTER) 0
      else params.lowerPlacesCount,
    )
    val newSelection = selection.copy(params = newParams)
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Sets the reserved-seat lower count, capped so that lower plus the existing upper count stays
 * within the passenger total. An over-limit request keeps the previous lower count.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setSeatPosition(
  action: ChangeChildCount,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
    val params = selection?.params as? ReservedSeatAllocationParams
    if (selection == null || params == null) {
      error("Некорректное состояние выбора мест")
    }
    val passengersCount = state.passengers.size
    val upper = params.upperPlacesCount
    val result =
      if (passengersCount - upper - action.count < 0) params.lowerPlacesCount
      else action.count
    val newSelection = selection.copy(
      params = params.copy(
        lowerPlacesCount = result,
      ),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Sets the reserved-seat upper count, checked against the current lower count. Example: with 2
 * passengers and 1 lower place, a count of 1 passes and a count of 2 leaves the old upper count.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setSeatSpacing(
  action: ChangeInfantCount,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
    val params = selection?.params as? ReservedSeatAllocationParams
    if (selection == null || params == null) {
      error("Некорректное состояние выбора мест")
    }
    val passengersCount = state.passengers.size
    val lower = params.lowerPlacesCount
    val result =
      if (passengersCount - lower - action.count < 0) params.upperPlacesCount
      else action.count
    val newSelection = selection.copy(
      params = params.copy(
        upperPlacesCount = result,
      ),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Sets the aisle places count on sedentary params, checked against the window count. Example: with
 * 3 passengers and 2 window places, a count of 2 gives -1, so the old aisle count stays.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setSeatRowOffset(
  action: ChangeAdultCount,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
    val params = selection?.params as? SedentaryAllocationParams
    if (selection == null || params == null) {
      error("Некорректное состояние выбора мест")
    }
    val passengersCount = state.passengers.size
    val windows = params.windowPlacesCount
    val result =
      if (passengersCount - windows - action.count < 0) params.aislePlacesCount
      else action.count
    val newSelection = selection.copy(
      params = params.copy(
        aislePlacesCount = result,
      ),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Sets the window places count on sedentary params, checked against the aisle count so the two
 * together never go past the passenger total through this path.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setSeatColumn(
  action: ChangeSegmentCount,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
    val params = selection?.params as? SedentaryAllocationParams
    if (selection == null || params == null) {
      error("Некорректное состояние выбора мест")
    }
    val passengersCount = state.passengers.size
    val aisle = params.aislePlacesCount
    val result =
      if (passengersCount - aisle - action.count < 0) params.windowPlacesCount
      else action.count
    val newSelection = selection.copy(
      params = params.copy(
        windowPlacesCount = result,
      ),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Toggles isSingleCompartment on compartment params.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setSeatFlagFromAction(
  action: ToggleSegmentOption,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
    val params = selection?.params as? CompartmentAllocationParams
    if (selection == null || params == null) {
      error("Некорректное состояние выбора мест")
    }
    val selected = action.selected
    // Turning the flag on resets both place counts to 0. Turning it off keeps the counts, so
    // earlier values come back into effect.
    val newSelection = selection.copy(
      params = params.copy(
        isSingleCompartment = selected,
        upperPlacesCount = if (selected) 0 else params.upperPlacesCount,
        lowerPlacesCount = if (selected) 0 else params.lowerPlacesCount,
      ),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Toggles isSingleRow on sedentary params. Selecting it zeroes the aisle and window counts, and
 * deselecting leaves them as they are.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setSeatRowFlag(
  action: SetSegmentOption,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
    val params = selection?.params as? SedentaryAllocationParams
    if (selection == null || params == null) {
      error("Некорректное состояние выбора мест")
    }
    val selected = action.selected
    val newSelection = selection.copy(
      params = params.copy(
        isSingleRow = selected,
        aislePlacesCount = if (selected) 0 else params.aislePlacesCount,
        windowPlacesCount = if (selected) 0 else params.windowPlacesCount,
      ),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Applies typed text as the upper range limit, mirroring setLowerValue.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setUpperValue(
  action: SegmentStringValue,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
      ?: error("Некорректное состояние выбора мест")

    val params = selection.params
    // Unparseable text falls back to the current upperRangeLimit before the bounds check.
    val value = try {
      action.value.toInt()
    } catch (e: NumberFormatException) {
      params.upperRangeLimit
    }

    // A value above upperRangeLimitMaxValue or below the current lowerRangeLimit resets to
    // upperRangeLimitMaxValue. Example: with lower 3 and max 20, input 2 becomes 20 and input 15
    // stays 15.
    val newUpper = when {
      value > params.upperRangeLimitMaxValue || value < params.lowerRangeLimit ->
        params.upperRangeLimitMaxValue

      else -> value
    }

    val newSelection = selection.copy(
      params = params.withUpperRange(newUpper),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Writes the parsed number straight into the upper range limit with no bounds check. Non-numeric
 * text leaves the state untouched.
 */
public fun Outcome.SuccessOutcome<RailwayStateImpl>.setUpperTextValue(
  action: SegmentStringOption,
): Outcome<RailwayStateImpl> {
  return map { state ->
    val selection = state.selections[action.segmentId] as? ParameterizedSegmentSelection
      ?: error("Некорректное состояние выбора мест по параметрам. Выбран неверный тип размещения")

    val value = try {
      action.value.toInt()
    } catch (e: NumberFormatException) {
      return@map state
    }
    val newSelection = selection.copy(
      params = selection.params.withUpperRange(value),
    )
    state.copy(
      selections = state.selections.withSelection(newSelection),
    )
  }
}

/**
 * Handles actions while the state is still loading. A SeatMapState builds the first success state,
 * a ThrowableError turns the outcome into a failure carrying its throwable, and any other action
 * keeps the loading outcome as is.
 */
internal fun LoadingOutcome.applyAction(action: SeatAction): Outcome<RailwayStateImpl> {
    return when (action) {
        is SeatMapState -> createStateFromAction(action)
        is ThrowableError -> FailureOutcome(action.throwable)
        else -> this
    }
}

/**
 * Builds a fresh RailwayStateImpl from the seat-map data through BookingStateBuilder and wraps it
 * as a success. The reducers above then work on that success.
 */
fun createStateFromAction(action: SeatMapState): SuccessOutcome<RailwayStateImpl> {
    return SuccessOutcome(BookingStateBuilder(action).build())
}
