/*
 * Shows a range of months as a seven-column grid of month headers, leading blank cells and day
 * cells in a RecyclerView, and tracks a single date or a start–end interval chosen by tapping
 * days. setDateRange must be called first: it builds the base cell list, with every day
 * unselected, and gives it to the adapter. A tap goes to onDayClick, which updates selectedStart
 * and selectedEnd. refreshCells then derives a new list from the base list with selection states
 * applied, hands it to the adapter and reports the dates to onSelectedDatesListener.
 */
package ru.zenvinex.core.android.views.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.layouts.LayoutIds
import app.locale2.DateUtils
import app.locale2.Identifiable
import app.locale2.applyCalendar
import app.locale2.setDay
import app.locale2.toCalendar
import app.ui.inflateInto
import app.ui.countMonthsBetween as monthsBetween
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import ru.zenvinex.core.android.databinding.CoreViewCalendarBinding
import calendar2.CalendarDayAdapter
import calendar2.DayCell
import calendar2.EmptyCell
import calendar2.MonthCell
import ru.zenvinex.core.main.model.CalendarSelection
import ru.zenvinex.core.main.model.toPair
import selection.SelectionState
import java.util.Calendar
import java.util.Date

/**
 * Новый компонент календаря.
 *
 * Вызвать [setDateRange] c диапазоном дат.
 */

class CalendarViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    // Binding is created eagerly in the layout editor and lazily at runtime.
    private val ui: CoreViewCalendarBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, CoreViewCalendarBinding>(CoreViewCalendarBinding.bind(this))
    } else {
        // At runtime the binding is created on the first access of ui, which happens in init after
        // inflateInto, so the inflated views already exist.
        LazyViewBindingProperty<ViewGroup, CoreViewCalendarBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> CoreViewCalendarBinding.bind(viewGroup) }
    }
    /**
     * Created on first use by init or the span lookup; every day click is routed to onDayClick.
     */
    private val calendarAdapter by lazy { CalendarDayAdapter(::onDayClick) }
    /**
     * Base list with every day UNSELECTED; refreshCells always maps from this list, so earlier
     * selection states never carry over into later ones.
     */
    private var items: List<app.locale2.Identifiable<*>> = emptyList()

    /**
     * Written by buildRange before the day cells are built, because buildMonthDays reads them to
     * flag in-range days.
     */
    private var rangeStart: Date?=null
    private var rangeEnd: Date?=null
    /**
     * When true, every tap starts a new selection, and selectedDates reports Single.
     */
    private var singleMode:Boolean = false

    private var selectedStart: Date? = null
    private var selectedEnd: Date? = null

    /**
     * Called after each refresh with the current start and end; does nothing by default.
     */
    var onSelectedDatesListener: (Date?, Date?) -> Unit = { _, _ -> }
    var selectedDates: CalendarSelection
        get() = if(singleMode) CalendarSelection.Single(selectedStart)
            else CalendarSelection.Interval(selectedStart,selectedEnd)
        set(value) {
            // The setter also refreshes the cells, so assigning a selection fires
            // onSelectedDatesListener too.
            val p = value.toPair()
            selectedStart = p.first
            selectedEnd = p.second
            refreshCells()
        }

    init {
        // The layout must be inflated before ui is first read in setupLayoutManager.
        inflateInto(LayoutIds.coreViewCalendar)
        setupLayoutManager()
        ui.recyclerView.adapter = calendarAdapter
        ui.recyclerView.itemAnimator = null
    }

    /**
     * The current selection is kept, but the new cells show no selection states until the next
     * refresh.
     */
    fun setDateRange(startDate: Date, endDate: Date, isSingleMode: Boolean) {
        singleMode = isSingleMode
        items = startDate.buildRange(endDate)
        calendarAdapter.items = items
    }

    private fun Date.buildRange(endDate: Date): List<app.locale2.Identifiable<*>> {
        rangeStart = this
        rangeEnd = endDate
        // Builds one block of cells for each month counted by monthsBetween, each block starting
        // from startDate shifted by that many months.
        return monthsBetween(this, endDate).buildMonths(this)
    }
    private fun Int.buildMonths(startDate: Date): List<app.locale2.Identifiable<*>> =
        (0 until this).fold(mutableListOf<app.locale2.Identifiable<*>>()) { acc, i ->
            val monthStart = DateUtils.addMonths(startDate, i).toCalendar()
            // Blanks and days are computed from the first of the month, while the header keeps the
            // shifted date itself.
            val firstOfMonth = monthStart.applyCalendar { it.setDay(1) }
            val daysInMonth = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH)
            acc.apply {
                add(MonthCell(monthStart.time))
                addAll(firstOfMonth.buildLeadingBlanks())
                addAll(firstOfMonth.buildMonthDays(daysInMonth))
            }
        }
    /**
     * Adds 0 to daysInMonth−1 days to the first of the month, so February in a non-leap year gives
     * 28 cells; null from isBetweenInclusive counts as outside the range.
     */
    private fun Calendar.buildMonthDays(daysInMonth: Int): List<app.locale2.Identifiable<*>> =
        (0 until daysInMonth).map { dayIndex ->
            val date = DateUtils.addDays(time, dayIndex)
            DayCell(date, DateUtils.isBetweenInclusive(date, rangeStart, rangeEnd) ?: false, SelectionState.UNSELECTED)
        }
    private fun Calendar.buildLeadingBlanks(): List<app.locale2.Identifiable<*>> {
        val firstDay = get(Calendar.DAY_OF_WEEK)
        // Pads for a Monday-first week, where DAY_OF_WEEK runs from Sunday=1 to Saturday=7: Monday
        // gives 0 blanks, Wednesday gives 2, and Sunday gives 6.
        val leadingBlanks = (if (firstDay == Calendar.SUNDAY) 6 else firstDay - 2)
        return if (leadingBlanks < 7) (0 until leadingBlanks).map(::EmptyCell) else emptyList()
    }

    /**
     * Clears only the start; the end is left unchanged.
     */
    private fun clearStart()
    {
        selectedStart=null
    }
    private fun setupLayoutManager() {
        // One column per weekday; month headers span the whole row
        val gridLayoutManager = GridLayoutManager(context, 7)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // Reads the adapter's current list, so positions match the cells on screen.
            override fun getSpanSize(position: Int) = when (calendarAdapter.items[position]) {
                is MonthCell -> 7
                else -> 1
            }
        })
        ui.recyclerView.layoutManager = gridLayoutManager
    }

    private fun onDayClick(dayCell: DayCell) {
        if (singleMode) {
            selectStart(dayCell)
        } else when {
            selectedStart == null && selectedEnd == null -> selectStart(dayCell)
            selectedEnd == null -> selectEnd(dayCell)
            else -> selectStart(dayCell)
        }
        refreshCells()
    }

    private fun selectStart(dayCell: DayCell) {
        selectedStart = dayCell.date
        selectedEnd = null
    }

    private fun selectEnd(dayCell: DayCell) {
        val start = selectedStart ?: return
        when {
            // Tapping the start again clears it, and since the end is already null, nothing stays
            // selected. Tapping an earlier day swaps the two: with the start on the 10th, tapping
            // the 5th gives 5th–10th.
            start == dayCell.date -> clearStart()
            DateUtils.isBefore(dayCell.date, start) -> selectRange(start, dayCell.date)
            else -> selectedEnd = dayCell.date
        }
    }

    /**
     * Stores the second argument as the start and the first as the end.
     */
    private fun selectRange(startDate: Date, endDate: Date) {
        selectedStart = endDate
        selectedEnd = startDate
    }
    private fun refreshCells() {
        val refreshedItems = items.map { item ->
            if (item !is DayCell) item else {
                // The checks run in order: a start with no end is a single selection, exact start
                // and end matches come before the between check, and a null from isBetween counts
                // as false.
                val selectionState = when {item.date == selectedStart && selectedEnd==null -> SelectionState.SELECTED_SINGLE
                        item.date == selectedStart -> SelectionState.SELECTED_START
                        item.date == selectedEnd -> SelectionState.SELECTED_END
                        DateUtils.isBetween(item.date, selectedStart, selectedEnd) ?: false -> SelectionState.SELECTED_RANGE
                        else -> null}
                if (selectionState != null) item.copy(selectionState = selectionState) else item
            }
        }
        calendarAdapter.items = refreshedItems
        onSelectedDatesListener(selectedStart, selectedEnd)
    }
}
