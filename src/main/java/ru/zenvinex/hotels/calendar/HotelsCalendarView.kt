package ru.zenvinex.hotels.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.search.query.DateSelection
import calendar.args.SelectionType
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The hotel calendar: a year of months from today, a week a row, Monday first. Past days can't
 * be picked; the selected date or stay is marked. A tap on a day reports its date.
 */
class HotelsCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollView(context, attrs) {

    /** How dates are picked (1: a stay from check-in to check-out), as the screen sets it. */
    var selectionMode: Int = 1

    /** The longest stay the view offers; the screen's view model checks the length itself. */
    var maxFlexInterval: Int = Int.MAX_VALUE

    private var onDateSelected: ((Date) -> Unit)? = null
    private var selection: DateSelection? = null
    private var selectionType: SelectionType = SelectionType.DATE_RANGE
    private var today: LocalDate = LocalDate.now()
    private val months = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(months)
        render()
    }

    fun setOnDateSelectedListener(listener: (Date) -> Unit) {
        onDateSelected = listener
    }

    fun setData(data: Pair<DateSelection?, Any?>, selectionType: SelectionType, today: LocalDate) {
        this.selection = data.first
        this.selectionType = selectionType
        this.today = today
        render()
    }

    private fun isSelected(day: LocalDate): Boolean {
        val selection = selection ?: return false
        return when (selectionType) {
            SelectionType.SINGLE_DATE -> day == selection.startDate
            else -> !day.isBefore(selection.startDate) && !day.isAfter(selection.endDate)
        }
    }

    private fun render() {
        months.removeAllViews()
        val title = SimpleDateFormat("LLLL yyyy", Locale.getDefault())
        var month = today.withDayOfMonth(1)
        repeat(MONTHS) {
            months.addView(TextView(context).apply {
                text = title.format(month.toDate())
                setPadding(0, PADDING, 0, PADDING)
            })
            val grid = GridLayout(context).apply { columnCount = DAYS_IN_WEEK }
            repeat(month.dayOfWeek - 1) { grid.addView(TextView(context), cellParams()) }
            var day = month
            while (day.monthOfYear == month.monthOfYear) {
                grid.addView(dayCell(day), cellParams())
                day = day.plusDays(1)
            }
            months.addView(grid)
            month = month.plusMonths(1)
        }
    }

    private fun dayCell(day: LocalDate) = TextView(context).apply {
        text = day.dayOfMonth.toString()
        gravity = Gravity.CENTER
        minHeight = CELL
        val isPast = day.isBefore(today)
        isEnabled = !isPast
        when {
            isPast -> setTextColor(Color.LTGRAY)
            isSelected(day) -> {
                setBackgroundColor(SELECTED)
                setTextColor(Color.WHITE)
            }
            else -> setTextColor(Color.DKGRAY)
        }
        if (!isPast) setOnClickListener { onDateSelected?.invoke(day.toDate()) }
    }

    /** A cell of one of the seven columns that share the grid's width. */
    private fun cellParams() = GridLayout.LayoutParams(
        GridLayout.spec(GridLayout.UNDEFINED),
        GridLayout.spec(GridLayout.UNDEFINED, 1f),
    ).apply { width = 0 }

    private companion object {
        const val MONTHS = 12
        const val DAYS_IN_WEEK = 7
        const val CELL = 96
        const val PADDING = 16
        val SELECTED = Color.rgb(0x1E, 0x88, 0xE5)
    }
}
