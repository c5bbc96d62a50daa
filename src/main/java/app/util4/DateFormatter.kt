/*
 * Joda-Time formatting helpers. Each one builds a formatter from a pattern and a locale, which
 * defaults to LocaleHelper's current locale. The @JvmName functions expose the extension functions
 * as plain calls taking the value as an argument.
 */
package app.util4

import app.ui.LocaleHelper as LocaleCache
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import java.util.Date
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

object DateFormatter {

    fun DateTime.formatDateTime(
        format: String,
        locale: Locale = LocaleCache.getLocale()
    ): String = buildFormatter(format, locale).print(this)

    /**
     * Local time formatting, without timezone information.
     */
    fun LocalDateTime.formatLocal(
        format: String,
        locale: Locale = LocaleCache.getLocale()
    ): String = buildFormatter(format, locale).print(this)

    private fun LocalDateTime.formatDayAndMonth(
        locale: Locale = LocaleCache.getLocale()
    ): String = formatLocal("d", locale) +
            " " +
            formatMonthShort(locale)

    /**
     * Caps the month abbreviation at three characters, so a longer locale abbreviation keeps only
     * its first three letters.
     */
    private fun LocalDateTime.formatMonthShort(locale: Locale): String {
        val monthShortName = formatLocal("MMM", locale)
        return if (monthShortName.length > 3) monthShortName.substring(0, 3) else monthShortName
    }

    fun DateTime.formatDateTimeLocal(): String {
        // Converts to local fields in the DateTime's own zone, then drops the zone.
        return toLocalDateTime().formatDayMonthWeekday()
    }

    /** [formatDateTimeLocal] in the call form the result mappers use. */
    @JvmName("formatDateTimeLocalOf")
    fun formatDateTimeLocal(date: DateTime): String = date.formatDateTimeLocal()

    fun LocalDateTime.formatDayMonthWeekday(): String {
        // Day number, short month and short weekday name; with an English locale this gives, for
        // example, "5 Mar, Tue".
        return formatDayAndMonth() + ", " + formatLocal("E")
    }

    fun DateTime.formatDateFull(): String = formatDateTime("yyyy-MM-dd HH:mm:ss")

    /** [formatDateFull] in the call form the analytics events use. */
    @JvmName("formatDateFullOf")
    fun formatDateFull(date: DateTime): String = date.formatDateFull()

    fun DateTime.formatTime(): String = formatDateTime("HH:mm")

    /** [formatTime] in the call form the result mappers use. */
    @JvmName("formatTimeOf")
    fun formatTime(date: DateTime): String = date.formatTime()

    fun Date.toLocalDateTime2(): LocalDateTime {
        return LocalDateTime(this)
    }

    /**
     * The local fields are turned back into a Date in the JVM default zone, so the instant can
     * differ from the DateTime's when the zones differ.
     */
    fun DateTime.toDate2(): Date = toLocalDateTime().toDate()

    /** [toDate2] in the call form the search filters use. */
    @JvmName("toDate2Of")
    fun toDate2(date: DateTime): Date = date.toDate2()

    /**
     * A new formatter is built on every call.
     */
    private fun buildFormatter(format: String, locale: Locale): DateTimeFormatter {
        return DateTimeFormat.forPattern(format).withLocale(locale)
    }
}
