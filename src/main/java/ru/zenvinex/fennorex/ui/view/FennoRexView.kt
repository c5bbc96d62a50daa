package ru.zenvinex.fennorex.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale2.DateUtils
import app.search.query.DateSelection
import app.util4.JodaDates
import calendar.args.MonthItem
import calendar.args.SelectionType
import calendar.picker.CalendarMonthBuilder
import calendar.picker.SelectionHelper
import calendar.picker.findDayByIndex
import fennorex.ui.adapter.MonthsAdapter
import org.joda.time.LocalDate
import java.util.Date

/**
 * The price calendar: a vertical list of months from the start date up to a year ahead, with the
 * day prices and the there/back selection drawn on each day. A tap on a day reports its date.
 */
class FennoRexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private val selectionHelper = SelectionHelper()

    private val monthsAdapter = MonthsAdapter(selectionHelper)

    private var onDateSelected: ((Date) -> Unit)? = null

    /** 1 shows the back date beside the there date; 0 shows the there date alone. */
    private var selectionMode: Int = SELECTION_MODE_SINGLE

    /** The months as built for [builtStartDate], before prices and selection. */
    private var baseMonths: List<MonthItem> = emptyList()
    private var builtStartDate: LocalDate? = null
    private var builtCenterDay: Boolean? = null

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        adapter = monthsAdapter
        selectionHelper.indexSelectedListener = { key -> onDayClicked(key) }
        // Months from today are there from creation, so a scroll to a date can find its month
        // before the first state arrives.
        buildMonths(JodaDates.toLocalDate(DateUtils.now()), isCenterDayInContainer = false)
        monthsAdapter.setMonths(baseMonths)
    }

    fun setOnDateSelectedListener(listener: (Date) -> Unit) {
        onDateSelected = listener
    }

    fun setSelectionMode(mode: Int) {
        selectionMode = mode
    }

    /** Days on each side of the picked day that a flexible (DATE_RANGE) selection may span. */
    fun setMaxFlexInterval(interval: Int) {
        selectionHelper.spanDays = interval
    }

    fun setState(
        selection: Pair<DateSelection?, DateSelection?>,
        isBackSelection: Boolean,
        selectionType: SelectionType,
        prices: Map<LocalDate, Long>,
        isCenterDayInContainer: Boolean,
        startDate: LocalDate,
    ) {
        if (startDate != builtStartDate || isCenterDayInContainer != builtCenterDay) {
            buildMonths(startDate, isCenterDayInContainer)
        }
        val backDate = if (selectionMode == SELECTION_MODE_ROUNDTRIP) selection.second else null
        selectionHelper.updateSelection(selection.first, backDate, isBackSelection, selectionType)
        val pricedMonths = CalendarMonthBuilder.applyPrices(baseMonths, prices)
        monthsAdapter.setMonths(
            CalendarMonthBuilder.applySelectionToMonths(pricedMonths, selectionHelper, isBackSelection),
        )
    }

    private fun buildMonths(startDate: LocalDate, isCenterDayInContainer: Boolean) {
        baseMonths = CalendarMonthBuilder.buildMonths(MONTHS_COUNT, startDate.toDate(), isCenterDayInContainer)
        builtStartDate = startDate
        builtCenterDay = isCenterDayInContainer
    }

    private fun onDayClicked(key: Int) {
        val day = monthsAdapter.months.findDayByIndex(key) ?: return
        if (day.isUnselectable) return
        onDateSelected?.invoke(day.realDate.toDate())
    }

    private companion object {
        const val SELECTION_MODE_SINGLE = 0
        const val SELECTION_MODE_ROUNDTRIP = 1

        /** The months from the start date's to the one a year from now, where selection ends. */
        const val MONTHS_COUNT = 13
    }
}
