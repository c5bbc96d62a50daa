/*
 * Small helpers for the picker: locating a day by index, formatting and parsing dates, and
 * matching a LocalDate to a MonthItem.
 */
package calendar.picker

import android.text.format.DateFormat
import app.ui.LocaleHelper
import calendar.args.DayPriceItem
import calendar.args.MonthItem
import org.joda.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Four-digit year, two-digit month and day, joined by hyphens.
 */
const val DATE_PATTERN = "yyyy-MM-dd"

// The month holding a day is found at index / 100.
fun List<MonthItem>.findDayByIndex(index: Int): DayPriceItem? = this[index / 100].days.firstOrNull { it is DayPriceItem && it.key == index } as? DayPriceItem

/**
 * Formats through Android's DateFormat, which interprets the pattern itself rather than through
 * SimpleDateFormat.
 */
fun Date.formatDate(pattern: String): String = DateFormat.format(pattern, this).toString()

/**
 * Compares only the year and month of the month's firstPriceItem.
 */
fun MonthItem.isSameMonth(date: LocalDate): Boolean = firstPriceItem.realDate.year == date.year && firstPriceItem.realDate.monthOfYear == date.monthOfYear

/**
 * SimpleDateFormat.parse throws ParseException on unparseable text instead of returning null. A
 * new formatter is built on each call.
 */
fun String.parseDate(pattern: String, locale: Locale = LocaleHelper.getLocale()): Date? {
    val formatter = SimpleDateFormat(pattern, locale)
    return formatter.parse(this)
}
