/*
 * Formats Joda-Time dates and times with a pattern and a locale, building the formatter through
 * formatter on each call. The locale defaults to LocaleCache.current(), read at call time. The
 * weekday variants join "d", a month abbreviation cut to three characters, and the "E" weekday
 * into strings such as "5 Mar, Tue" in an English locale.
 */
package app.search.mapping2

import app.ui.LocaleHelper as LocaleCache
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object DateFormatter {
    /**
     * A new formatter is built for every call and nothing is cached, so a locale change takes
     * effect on the next call.
     */
    private fun formatter(format: String, locale: Locale): DateTimeFormatter {
        return DateTimeFormat.forPattern(format).withLocale(locale)
    }

    fun formatDateTime(dateTime: DateTime, format: String, locale: Locale = LocaleCache.current()): String {
        return formatter(format, locale).print(dateTime)
    }

    fun formatLocalDateTime(localDateTime: LocalDateTime, format: String, locale: Locale = LocaleCache.current()): String {
        return formatter(format, locale).print(localDateTime)
    }

    fun formatDateWithWeekday(dateTime: DateTime): String {
        // Converts to a local date-time in the DateTime's own zone, so the printed day is that
        // zone's day.
        val localDateTime = dateTime.toLocalDateTime()
        return formatLocalDateWithWeekday(localDateTime)
    }

    fun formatLocalDateWithWeekday(localDateTime: LocalDateTime): String {
        val dayMonth = formatDayAndMonth(localDateTime)
        // The weekday always uses the default locale, since no locale is passed here.
        val weekday = formatLocalDateTime(localDateTime, "E")
        return "$dayMonth, $weekday"
    }

    fun formatLongDate(dateTime: DateTime): String = formatDateTime(dateTime, "d MMMM, E")

    fun formatTime(dateTime: DateTime): String = formatDateTime(dateTime, "HH:mm")

    private fun formatDayAndMonth(localDateTime: LocalDateTime, locale: Locale = LocaleCache.current()): String {
        val day = formatLocalDateTime(localDateTime, "d", locale)
        val month = formatShortMonth(localDateTime, locale)
        return "$day $month"
    }

    // Название месяца обрезается до трёх символов
    private fun formatShortMonth(localDateTime: LocalDateTime, locale: Locale): String {
        val fullMonth = formatLocalDateTime(localDateTime, "MMM", locale)
        // Shorter abbreviations are kept as they are; for a five-character abbreviation only its
        // first three characters remain.
        return if (fullMonth.length > 3) fullMonth.substring(0, 3) else fullMonth
    }
}
