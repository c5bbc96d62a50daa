/*
 * Builds the date picker's month grid as MonthItem lists and then returns updated copies that
 * carry prices or selection states. buildMonths moves one shared Calendar forward a month at a
 * time and hands each month, set to its first day, to buildDays. buildDays emits an optional
 * leading offset cell and then one DayPriceItem per day. applyPrices and applySelectionToMonths
 * each take such a list and rebuild it, changing only the DayPriceItem entries. Through
 * applyMinPrice and applySelection, a day is kept as the same instance when nothing about it
 * changes.
 */
package calendar.picker

import app.locale2.DateUtils
import math.MathUtils
import app.util4.JodaDates
import calendar.args.DayItem
import calendar.args.DayOffsetItem
import calendar.args.DayPriceItem
import calendar.args.MonthItem
import org.joda.time.LocalDate
import java.util.Calendar
import java.util.Date

object CalendarMonthBuilder {

    /**
     * Multiplier on the month's lowest price: any day priced at or below the rounded product
     * counts as low price.
     */
    private const val LOW_PRICE = 1.05

    /**
     * Returns a copy so that changes made by modify, or later add calls on the copy, never move
     * the source Calendar.
     */
    private fun cloneCalendar(
        source: Calendar,
        modify: (Calendar.() -> Unit)? = null,
    ): Calendar = (source.clone() as Calendar).also { clone ->
        modify?.invoke(clone)
    }

    /**
     * Uses Calendar.getInstance, so the result is in the default time zone and locale.
     */
    private fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }

    /**
     * Produces maxMonthDay day items, plus one leading DayOffsetItem when weekdayOffset is
     * positive. Each item's index is its slot, so day 1 sits at index 1 when there is an offset.
     * Example: 30 days with offset 2 gives 31 items, and the offset item holds the value 2 in a
     * single cell.
     */
    private fun buildDays(
        source: Calendar,
        maxMonthDay: Int,
        monthIndex: Int,
        weekdayOffset: Int,
        minMillis: Long,
        maxMillis: Long,
        roundedContainer: Boolean,
    ): List<DayItem> {
        // Works on a copy because the loop advances it one day per slot and the caller's month
        // calendar must stay on day 1.
        val calendarCopy = cloneCalendar(source)
        val hasOffset = weekdayOffset > 0
        val offsetAdjustment = if (hasOffset) 1 else 0
        val totalDays = maxMonthDay + offsetAdjustment
        val dayItems = ArrayList<DayItem>(totalDays)

        var dayIndex = 0
        for (slot in 0 until totalDays) {
            dayIndex = slot
            val dayItem = if (slot == 0 && hasOffset) {
                DayOffsetItem(
                    index = slot,
                    monthIndex = monthIndex,
                    isCenterDayInContainer = roundedContainer,
                    offset = weekdayOffset,
                )
            } else {
                val currentTime = calendarCopy.timeInMillis
                val dayOfMonth = calendarCopy[Calendar.DATE]
                val realDate = JodaDates.toLocalDate(calendarCopy.time)
                // The allowed window includes minMillis and excludes maxMillis, so a day starting
                // exactly at maxMillis is disabled.
                val disabled = currentTime < minMillis || maxMillis <= currentTime

                val priceItem = DayPriceItem(
                    index = dayIndex,
                    monthIndex = monthIndex,
                    isCenterDayInContainer = roundedContainer,
                    realDate = realDate,
                    number = dayOfMonth,
                    isNotAvailableForSelect = disabled,
                )
                // Advances only after a real day is read, so the offset slot does not consume a
                // date.
                calendarCopy.add(Calendar.DATE, 1)
                priceItem
            }
            dayItems.add(dayItem)
        }
        return dayItems
    }

    /**
     * Looks the day up by its realDate. A missing price gives null and not low. The same instance
     * is returned when price and flag are unchanged.
     */
    private fun applyMinPrice(
        monthPrices: Map<LocalDate, Long>,
        day: DayPriceItem,
        minPrice: Long,
    ): DayPriceItem {
        val currentPrice = monthPrices[day.realDate]
        val lowPrice = if (currentPrice == null) {
            false
        } else {
            // Example: minPrice 2000 gives a threshold of 2100, so a price of 2100 is low and 2101
            // is not.
            currentPrice <= MathUtils.roundToLong(minPrice * LOW_PRICE)
        }
        if (day.price == currentPrice && day.isLowPrice == lowPrice) {
            return day
        }
        return day.copy(
            price = currentPrice,
            isLowPrice = lowPrice,
        )
    }

    /**
     * Delegates to SelectionHelper.resolveDayState, passing the day's own availability flag so
     * builder-disabled days stay disabled.
     */
    private fun applySelection(
        selectionHelper: SelectionHelper,
        day: DayPriceItem,
        isBackSelection: Boolean,
    ): DayPriceItem {
        val dayState = selectionHelper.resolveDayState(
            date = day.realDate,
            isNotAvailableForSelect = day.isNotAvailableForSelect,
            isBackSelection = isBackSelection,
        )
        if (day.selectionState == dayState) {
            return day
        }
        return day.copy(selectionState = dayState)
    }

    fun buildMonths(
        monthsCount: Int,
        startDate: Date,
        isCenterDayInContainer: Boolean,
    ): List<MonthItem> {
        // Days of the first month before this start of day fall below minMillis and are built as
        // not available.
        val startCalendar = DateUtils.startOfDay(startDate)
            .toCalendar()

        val minMillis = startCalendar.timeInMillis

        // The upper limit is twelve months from the current time, not from startDate, so later
        // months can be fully disabled.
        val maxDate = DateUtils.startOfDay(DateUtils.addMonths(DateUtils.now(), 12))
        val maxMillis = maxDate.time

        // An alias, not a copy: the add at the loop end mutates startCalendar, which is safe only
        // because minMillis was read first.
        val calendar = startCalendar
        val monthItems = ArrayList<MonthItem>(monthsCount)

        var monthIndex = 0
        for (monthOffset in 0 until monthsCount) {
            monthIndex = monthOffset
            val monthCalendar = cloneCalendar(calendar) {
                set(Calendar.DAY_OF_MONTH, 1)
            }

            // Read from the month cursor; the actual maximum depends only on the month and year,
            // not on the current day.
            val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val firstDayOfWeek = monthCalendar.get(Calendar.DAY_OF_WEEK)
            // Converts to a Monday-first column. Example: Monday (2) gives 0, Wednesday (4) gives
            // 2, Sunday gives 6.
            val weekOffset = if (firstDayOfWeek == Calendar.SUNDAY) 6 else firstDayOfWeek - 2

            val days = buildDays(
                source = monthCalendar,
                maxMonthDay = maxDay,
                monthIndex = monthIndex,
                weekdayOffset = weekOffset,
                minMillis = minMillis,
                maxMillis = maxMillis,
                roundedContainer = isCenterDayInContainer,
            )
            val monthItem = MonthItem(
                index = monthIndex,
                days = days,
            )
            monthItems.add(monthItem)
            calendar.add(Calendar.MONTH, 1)
        }
        return monthItems
    }

    /**
     * Prices are filtered per month through isSameMonth, so each month's low-price threshold uses
     * only that month's prices.
     */
    fun applyPrices(
        months: List<MonthItem>,
        prices: Map<LocalDate, Long>,
    ): List<MonthItem> {
        val updatedMonths = ArrayList<MonthItem>(months.size)
        for (month in months) {
            val monthPrices = prices.filterKeys { date -> month.isSameMonth(date) }
            // With no prices in the month this is 0, but then every lookup is null, so no day is
            // marked low.
            var minPrice: Long = monthPrices.values.minOrNull() ?: 0L
            val days = ArrayList<DayItem>(month.days.size)
            for (item in month.days) {
                var day = item
                val priceDay = item as? DayPriceItem
                if (priceDay != null) {
                    day = applyMinPrice(
                        monthPrices = monthPrices,
                        day = priceDay,
                        minPrice = minPrice,
                    )
                }
                days.add(day)
            }
            updatedMonths.add(
                month.copy(days = days),
            )
        }
        return updatedMonths
    }

    /**
     * Every DayPriceItem is re-resolved against the helper's current state; offset items are
     * copied through untouched.
     */
    fun applySelectionToMonths(
        months: List<MonthItem>,
        selectionHelper: SelectionHelper,
        isBackSelection: Boolean,
    ): List<MonthItem> {
        val initializedMonths = ArrayList<MonthItem>(months.size)
        for (month in months) {
            val days = ArrayList<DayItem>(month.days.size)
            for (item in month.days) {
                var day = item
                val priceDay = item as? DayPriceItem
                if (priceDay != null) {
                    day = applySelection(
                        selectionHelper = selectionHelper,
                        day = priceDay,
                        isBackSelection = isBackSelection,
                    )
                }
                days.add(day)
            }
            initializedMonths.add(
                month.copy(days = days),
            )
        }
        return initializedMonths
    }
}
