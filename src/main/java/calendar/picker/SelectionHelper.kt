/*
 * Keeps the outbound and return date selections and turns them into a per-day
 * CompositeSelectionState. updateSelection stores each side's start and optional range end. For
 * DATE_RANGE selections whose active side is a single date, it also stores a window around that
 * date. resolveDayState computes a front state from the outbound dates and a back state from the
 * return dates. Both states are mapped to disabled variants outside the window. The inactive
 * side's state is then reconciled with the active one. spanDays must be set before
 * updateSelection, because the window is computed there and not on each lookup.
 */
package calendar.picker

import app.search.query.DateRange
import app.search.query.DateSelection
import app.search.query.SingleDate
import calendar.args.CompositeSelectionState
import calendar.args.SelectionState
import calendar.args.SelectionType
import org.joda.time.LocalDate

/**
 * Subtracted from spanDays so the window extends spanDays minus one days on each side of its
 * anchor.
 */
private const val MAX_SPAN_MINUS_ONE = 1

class SelectionHelper {

    private var startDate: LocalDate? = null

    private var startDateRaw: LocalDate? = null

    private var endDate: LocalDate? = null

    private var endDateRaw: LocalDate? = null

    /**
     * Inclusive window set only by updateSelection; null means no date counts as out of range.
     */
    private var validRange: ClosedRange<LocalDate>? = null

    /**
     * Read only when updateSelection builds the window, so changing it later has no effect until
     * the next call.
     */
    var spanDays: Int = 0

    var maxDays: Int = 0

    /**
     * Called by notifyIndexSelected with the index it receives.
     */
    var indexSelectedListener: ((index: Int) -> Unit)? = null

    /**
     * When the active side marks an edge or single day, the inactive side's shape on that day is
     * narrowed to match. Example: active SELECTED_START with inactive UNSELECTED_RANGE gives
     * UNSELECTED_START.
     */
    private fun adjustInactiveState(inactive: SelectionState, active: SelectionState): SelectionState = when {
        active == SelectionState.SELECTED_START && inactive == SelectionState.UNSELECTED_END -> SelectionState.UNSELECTED_SINGLE
        active == SelectionState.SELECTED_END && inactive == SelectionState.UNSELECTED_START -> SelectionState.UNSELECTED_SINGLE
        active == SelectionState.SELECTED_SINGLE && inactive == SelectionState.UNSELECTED_START -> SelectionState.UNSELECTED_SINGLE
        active == SelectionState.SELECTED_SINGLE && inactive == SelectionState.UNSELECTED_END -> SelectionState.UNSELECTED_SINGLE
        active == SelectionState.SELECTED_SINGLE && inactive == SelectionState.UNSELECTED_RANGE -> SelectionState.UNSELECTED_SINGLE
        active == SelectionState.SELECTED_END && inactive == SelectionState.UNSELECTED_RANGE -> SelectionState.UNSELECTED_END
        active == SelectionState.SELECTED_START && inactive == SelectionState.UNSELECTED_RANGE -> SelectionState.UNSELECTED_START
        else -> inactive
    }

    /**
     * State of a date for the return selection. With no return start, every date is DISABLE. A
     * range covers the days after endDate up to and including endDateRaw.
     */
    private fun computeBackDayState(date: LocalDate, isBackSelection: Boolean): SelectionState {
        val endMatches = date == endDate
        val endRawMatches = date == endDateRaw
        val inRange = isDateInRange(date, endDate, endDateRaw)
        val singleOnly = endDateRaw == null || endDate == endDateRaw
        val noEnd = endDate == null

        return when {
            noEnd -> SelectionState.DISABLE
            singleOnly && date == endDate -> SelectionState.SELECTED_SINGLE.withSelection(isBackSelection)
            endMatches -> SelectionState.SELECTED_START.withSelection(isBackSelection)
            endRawMatches -> SelectionState.SELECTED_END.withSelection(isBackSelection)
            inRange -> SelectionState.SELECTED_RANGE.withSelection(isBackSelection)
            else -> SelectionState.AVAILABLE
        }
    }

    /**
     * Only the three unselected range shapes are kept as the cover; every other state yields null.
     */
    private fun keepInactiveState(state: SelectionState): SelectionState? = when (state) {
        SelectionState.UNSELECTED_START,
        SelectionState.UNSELECTED_RANGE,
        SelectionState.UNSELECTED_END -> state
        else -> null
    }

    /**
     * Mirror of the back computation for the outbound dates. With no outbound start, every date
     * falls through to AVAILABLE rather than DISABLE.
     */
    private fun computeFrontDayState(date: LocalDate, isFromSelection: Boolean): SelectionState {
        val startMatches = date == startDate
        val startRawMatches = date == startDateRaw
        val inRange = isDateInRange(date, startDate, startDateRaw)
        val singleOnly = startDateRaw == null || startDate == startDateRaw

        return when {
            singleOnly && date == startDate -> SelectionState.SELECTED_SINGLE.withSelection(isFromSelection)
            startMatches -> SelectionState.SELECTED_START.withSelection(isFromSelection)
            startRawMatches -> SelectionState.SELECTED_END.withSelection(isFromSelection)
            inRange -> SelectionState.SELECTED_RANGE.withSelection(isFromSelection)
            else -> SelectionState.AVAILABLE
        }
    }

    /**
     * Clamps at zero, so spanDays of 0 or 1 both give a window of just the anchor day.
     */
    private fun decrementNonNegative(value: Int): Int = maxOf(value - MAX_SPAN_MINUS_ONE, 0)

    /**
     * The start day is excluded and the end day included. Example: Mar 1 to Mar 5 matches Mar 2
     * through Mar 5. When start equals end, only that day matches.
     */
    private fun isDateInRange(date: LocalDate, rangeStart: LocalDate?, rangeEnd: LocalDate?): Boolean = when {
        rangeStart == null || rangeEnd == null -> false
        rangeStart == rangeEnd -> date == rangeStart
        else -> date >= rangeStart.plusDays(1) && date <= rangeEnd
    }

    private fun isOutOfRange(date: LocalDate): Boolean {
        val range = validRange ?: return false
        return date !in range
    }

    /**
     * Inside the window the state passes through. Outside it, edge and range shapes keep their
     * shape as DISABLE variants, and anything else becomes DISABLE.
     */
    private fun applyDisabledState(state: SelectionState, date: LocalDate): SelectionState {
        if (!isOutOfRange(date)) return state
        return when (state) {
            SelectionState.UNSELECTED_START, SelectionState.SELECTED_START -> SelectionState.DISABLE_START
            SelectionState.UNSELECTED_RANGE, SelectionState.SELECTED_RANGE -> SelectionState.DISABLE_RANGE
            SelectionState.UNSELECTED_END, SelectionState.SELECTED_END -> SelectionState.DISABLE_END
            SelectionState.SELECTED_SINGLE -> SelectionState.DISABLE_SINGLE
            else -> SelectionState.DISABLE
        }
    }

    fun resolveDayState(
        date: LocalDate,
        isNotAvailableForSelect: Boolean,
        isBackSelection: Boolean,
    ): CompositeSelectionState {
        // Days the builder marked outside its allowed window are disabled regardless of selection.
        if (isNotAvailableForSelect) return CompositeSelectionState.disabled

        // While choosing the return date, days before the outbound start cannot be picked.
        if (isBackSelection && date < startDate) return CompositeSelectionState.disabled

        // Each side receives true when it is the side being edited: front when not in back
        // selection, back otherwise.
        var thatDate = applyDisabledState(computeFrontDayState(date, !isBackSelection), date)
        var thereDate = applyDisabledState(computeBackDayState(date, isBackSelection), date)

        val cover: SelectionState?

        // Only the state of the inactive selection is adjusted against the active one.
        if (isBackSelection) {
            // The cover is taken from the inactive side before adjustment, so it keeps that side's
            // unreconciled range shape.
            cover = keepInactiveState(thatDate)
            thatDate = adjustInactiveState(thatDate, thereDate)
        } else {
            cover = keepInactiveState(thereDate)
            thereDate = adjustInactiveState(thereDate, thatDate)
        }

        val dayState = CompositeSelectionState(thatDate, thereDate, cover)

        return dayState
    }

    /**
     * Does nothing when no listener is set.
     */
    fun notifyIndexSelected(index: Int) {
        indexSelectedListener?.invoke(index)
    }

    /**
     * A raw end is stored only for a DateRange. Any other DateSelection leaves it null, which the
     * state computations treat as a single date.
     */
    fun updateSelection(
        dateFrom: DateSelection?,
        dateBack: DateSelection?,
        isBackSelection: Boolean,
        selectionType: SelectionType,
    ) {
        startDate = dateFrom?.startDate
        startDateRaw = (dateFrom as? DateRange)?.endDate
        endDate = dateBack?.startDate
        endDateRaw = (dateBack as? DateRange)?.endDate

        // A window exists only for DATE_RANGE, anchored on the active side when that side is a
        // SingleDate. In every other case validRange is reset to null on this call.
        val source = when {
            selectionType != SelectionType.DATE_RANGE -> null
            isBackSelection && dateBack is SingleDate -> dateBack.date
            !isBackSelection && dateFrom is SingleDate -> dateFrom.date
            else -> null
        }

        validRange = source?.let { anchor ->
            val span = decrementNonNegative(spanDays)
            // Both ends use the same offset, so spanDays 7 gives minusDays(6)..plusDays(6).
            val start = anchor.minusDays(span)
            // Both ends are inclusive, so the window spans 2 × span + 1 days. For example,
            // spanDays 7 gives 13 days.
            val end = anchor.plusDays(span)
            start..end
        }
    }
}
