/*
 * Parses, formats, shifts and compares java.util.Date values with SimpleDateFormat and Calendar,
 * and names the patterns it uses as constants. Each parse or format builds a fresh
 * SimpleDateFormat, in LocaleCache.currentLocale() unless a locale is passed, while calendar
 * arithmetic uses Calendar.getInstance() in the default time zone. The null-returning comparisons
 * give null when a bound is missing, and isBetween, isBetweenInclusive and filterInRange combine
 * them. Helpers that move past dates forward measure against today's start from
 * startOfDayCalendar.
 */
package app.locale2

import app.ui.LocaleHelper as LocaleCache
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import kotlin.math.ceil
import org.joda.time.LocalDate

object DateUtils {

	const val STANDARD_DATE_FORMAT = "yyyy-MM-dd"

	const val STANDARD_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

	const val DATE_FORMAT_D_MMMM = "d MMMM"
	const val DATE_FORMAT_D_MMM = "d MMM"

	/**
	 * When formatting, SimpleDateFormat writes any count of Z as an RFC 822 offset such as +0300;
	 * several of these constants are the same pattern.
	 */
	const val DATE_FORMAT_SEARCH_RESPONSE = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
	/**
	 * The Z here is quoted text, so no zone is read and the time is taken in the formatter's
	 * default time zone.
	 */
	const val DATE_FORMAT_SEARCH_RESPONSE_SMALL = "yyyy-MM-dd'T'HH:mm:ss'Z'"
	const val DATE_FORMAT_SEARCH_RESPONSE_BONUSES = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
	const val DATE_FORMAT_SEARCH_RESPONSE_BONUSES_NEW = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

	const val DATE_FORMAT_SUNKALK = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
	const val DATE_FORMAT_NOTEBOOK = "d MMM yyyy"
	const val DATE_FORMAT_DEFAULT = "d MMMM yyyy"
	/**
	 * L is the stand-alone month form, for a month name shown on its own.
	 */
	const val DATE_FORMAT_LLLL = "LLLL"
	const val DATE_FORMAT_WITH_DAY_OF_WEEK = "d MMMM, EEEE"
	const val DATE_FORMAT_WITH_SHORT_DAY_OF_WEEK = "d MMMM, EEE"
	const val DATE_FORMAT_WITH_DAY_OF_WEEK_AND_TIME = "d MMMM, EEE, HH:mm"

	const val DAY_MONTH_YEAR_FORMAT = "dd-MM-yyyy"
	const val DATE_FORMAT_TWO_SYMBOL_MONTH = "MM"
	const val DATE_FORMAT_TWO_SYMBOL_DAY = "dd"

	const val DATE_FORMAT_TIME = "HH:mm"

	const val DATE_FORMAT_SEARCH_TIME = "yyyy-MM-dd HH:mm"
	const val DATE_AND_TIME_FORMAT = "d MMMM, HH:mm"
	const val DATE_AND_TIME_SHORT_FORMAT = "dd.MM, HH:mm"

	const val DATE_FORMAT_YEAR = "yyyy"

	const val DATE_FORMAT_BONUSES = "d MMMM yyyy"


	const val DATE_FORMAT_BIRTHDAY = "dd MMM yyyy"
	const val DATE_FORMAT_BIRTHDAY_LONG = "dd MMMM yyyy"

	const val DATE_FORMAT_DOCUMENT_BIRTHDATE = "dd.MM.yyyy"
	const val DATE_MONTH_SHORT = "dd.MM"

	/**
	 * Zeroes the time-of-day fields in place; startOfDay relies on it, whereas startOfDayCalendar
	 * sets the same fields itself.
	 */
	private fun resetTimeFields(calendar: Calendar) {
		calendar.setHour(0)
		calendar.minute = 0
		calendar.setSecond(0)
		calendar.setMillisecond(0)
	}


	private fun addToCalendar(
		date: Date,
		timeType: Int,
		amount: Int,
	): Date {
		val calendar = Calendar.getInstance()
		calendar.time = date
		// Calendar.add carries into larger fields and pins the day to the month's end: the 31st of
		// January plus one month gives the last day of February.
		calendar.add(timeType, amount)
		return calendar.time
	}


	/**
	 * Only a ParseException becomes null; the pattern and the current locale go through parseDate.
	 */
	fun parseOrNull(
		text: String,
		format: String,
	): Date? {
		return try {
			parseDate(text = text, format = format)
		} catch (e: ParseException) {
			null
		}
	}


	/**
	 * A new SimpleDateFormat is built on every call, and parse reads from the start of text, so
	 * characters after a match may be ignored.
	 */
	fun parseDate(text: String, format: String, locale: Locale = LocaleCache.currentLocale()): Date = SimpleDateFormat(format, locale).parse(text)


	fun parseDayMonthYear(date: String): Date? = parseOrNull(date, DAY_MONTH_YEAR_FORMAT)

	fun parseStandardDate(dateString: String): Date? = parseOrNull(dateString, STANDARD_DATE_FORMAT)

	fun parseStandardDateOrThrow(dateString: String): Date = parseDate(dateString, STANDARD_DATE_FORMAT)

	fun startOfToday(): Date = startOfDayCalendar().time

	fun now(): Date = Date()

	/** A calendar at the current moment, in the default time zone. */
	fun currentCalendar(): Calendar = Calendar.getInstance()

	fun startOfDay(date: Date): Date = date.toCalendar().applyCalendar { resetTimeFields(it) }.time

	/**
	 * Without a date this is today; the given moment is set before the time fields are cleared.
	 */
	fun startOfDayCalendar(date: Date? = null): Calendar =
		Calendar.getInstance().apply {
			date?.let {
				time = it
			}
			set(Calendar.HOUR_OF_DAY, 0)
			set(Calendar.MINUTE, 0)
			set(Calendar.SECOND, 0)
			set(Calendar.MILLISECOND, 0)
		}

	fun daysBetweenLocal(start: LocalDate, end: LocalDate?): Int {
		return daysBetween(start.toDate(), end?.toDate())
	}

	fun daysBetween(start: Date, end: Date?): Int {
		// The absolute difference is truncated to whole days, so argument order does not matter
		// and 36 hours counts as 1; a null end gives 0.
		val days = end?.let { e ->
			val diffInMillies = e.time - start.time
			TimeUnit.DAYS.convert(diffInMillies.absoluteValue, TimeUnit.MILLISECONDS).toInt()
		} ?: 0
		return days
	}

	// Shifts past dates forward by whole weeks so that dateTo is not before today.
	fun adjustToCurrentWeek(dateTo: Date, dateBack: Date?): Pair<Date, Date?> {
		var newTo: Date = dateTo
		var newBack: Date? = dateBack
		val startOfToday = DateUtils.startOfDayCalendar()
		if (dateTo.time < startOfToday.timeInMillis) {
			// Rounds up to whole weeks: dateTo 10 days before today's start gives ceil(10 / 7) =
			// 2, moving it 14 days on, to 4 days past today.
			val weekShift = (ceil(((startOfToday.timeInMillis - dateTo.time) / (7 * 24 * 3600 * 1000).toDouble())).toInt())
			// The today calendar is reused as scratch once weekShift is known.
			startOfToday.time = dateTo
			startOfToday.add(Calendar.WEEK_OF_YEAR, weekShift)
			newTo = startOfToday.time
			// dateBack moves by the same number of weeks, keeping the gap between the two dates.
			if (dateBack != null) {
				startOfToday.time = dateBack
				startOfToday.add(Calendar.WEEK_OF_YEAR, weekShift)
				newBack = startOfToday.time
			} else {
				newBack = null
			}
		}
		return Pair(newTo, newBack)
	}

	fun randomUpcomingDate(): Date {
		// nextInt(4) yields 0 to 3, so the result is the start of today or of one of the next
		// three days.
		val addedDays = Random().nextInt(4)
		val newDateInMillis = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(addedDays.toLong())
		return startOfDayCalendar(Date(newDateInMillis)).time
	}

	fun formatTime(date: Date): String = formatTime(date, DATE_FORMAT_TIME)

	/** The date in [pattern], in the app's current locale: date.format("d MMMM yyyy"). */
	fun Date.format(pattern: String): String = formatTime(this, pattern)

	fun formatIsoDate(date: Date): String = formatTime(date, STANDARD_DATE_FORMAT)

	fun formatIsoDateTime(date: Date): String = formatTime(date, STANDARD_DATE_TIME_FORMAT)

	/** Date and time as "yyyy-MM-dd HH:mm:ss", the same as [formatIsoDateTime]. */
	fun formatDateTime(date: Date): String = formatIsoDateTime(date)

	fun addDays(date: Date, days: Int): Date = addToCalendar(date, Calendar.DATE, days)

	fun addMinutes(date: Date, minutes: Int): Date = addToCalendar(date, Calendar.MINUTE, minutes)

	fun addMonths(date: Date, months: Int): Date = addToCalendar(date, java.util.Calendar.MONTH, months)

	fun addSeconds(date: Date, seconds: Int): Date = addToCalendar(date, java.util.Calendar.SECOND, seconds)


	/**
	 * Null when b is missing; the or-equal and before variants below follow the same rule.
	 */
	fun isAfterOrNull(a: Date, b: Date?): Boolean? {
		return b?.let { a.time > it.time }
	}

	fun isAfterOrEqualOrNull(a: Date, b: Date?): Boolean? {
		return b?.let { a.time >= it.time }
	}

	fun isBeforeOrNull(a: Date, b: Date?): Boolean? {
		return b?.let { a.time < it.time }
	}

	fun isBefore(
		a: Date,
		b: Date,
	): Boolean {
		return a.time < b.time
	}

	fun isBeforeOrEqualOrNull(a: Date, b: Date?): Boolean? {
		return b?.let { a.time <= it.time }
	}


	/**
	 * Compares calendar days in the default zone, not moments: 23:00 on the last day of one year
	 * is a day before 01:00 on the first day of the next, through the year check.
	 */
	fun isDayBefore(a: Date, b: Date, equalityAllowed: Boolean = false): Boolean {
		val firstCalendar = Calendar.getInstance().apply { time = a }
		val secondCalendar = Calendar.getInstance().apply { time = b }

		// With equalityAllowed the bound is raised by one, so the same day of the same year also
		// counts.
		val yearBefore = firstCalendar[Calendar.YEAR] == secondCalendar[Calendar.YEAR] &&
				firstCalendar[Calendar.DAY_OF_YEAR] < secondCalendar[Calendar.DAY_OF_YEAR].let { if (equalityAllowed) it + 1 else it }

		val yearDaysBefore = firstCalendar[Calendar.YEAR] < secondCalendar[Calendar.YEAR]

		return yearBefore || yearDaysBefore
	}

	/** [isDayBefore] with the date as receiver, as callers in DateUtils' scope write it. */
	fun Date.isDayBefore(other: Date): Boolean = isDayBefore(this, other)


	/**
	 * Strict on both ends, and null unless both bounds are given.
	 */
	fun isBetween(what: Date, after: Date?, before: Date?): Boolean? {
		return isAfterOrNull(what, after)?.let { booleanAfter ->
			isBeforeOrNull(what, before)?.let { booleanBefore ->
				booleanAfter && booleanBefore
			}
		}
	}

	fun isBetweenInclusive(what: Date, after: Date?, before: Date?): Boolean? {
		return isAfterOrEqualOrNull(what, after)?.let { booleanAfter ->
			isBeforeOrEqualOrNull(what, before)?.let { booleanBefore ->
				booleanAfter && booleanBefore
			}
		}
	}

	fun filterInRange(
		date: Date?,
		after: Date?,
		before: Date?,
	): Date? {
		// Keeps date only when it lies strictly between two non-null bounds; a missing bound
		// yields null.
		return date.takeIf { date != null && isBetween(date, after, before) == true }
	}


	fun minutesBetween(time1: Date?, time2: Date?): Double {
		if (time1 == null) return 0.0
		if (time2 == null) return 0.0
		// Signed and fractional: time1 90 seconds after time2 gives 1.5, the reverse gives -1.5;
		// either null gives 0.0.
		return (time1.time - time2.time) / 60000.0
	}

	/**
	 * The month part goes through getShortMonth, so in an English locale this reads like 5 Jan,
	 * 14:30.
	 */
	fun formatDateAndTime(input: Date): String {
		return StringBuilder()
			.append(formatDayAndShortMonth(input))
			.append(formatTime(input, ", HH:mm"))
			.toString()
	}

	fun formatTimeAndDate(input: Date, locale: Locale = LocaleCache.currentLocale()): String {
		return StringBuilder()
			.append(formatTime(input = input, format = "HH:mm, ", locale = locale))
			.append(formatDayAndShortMonth(input = input, locale = locale))
			.toString()
	}


	fun formatDayAndShortMonth(input: Date, locale: Locale = LocaleCache.currentLocale()): String {
		return StringBuilder()
			.append(formatTime(input, "d", locale))
			.append(" ")
			.append(getShortMonth(input, locale))
			.toString()
	}

	fun formatDayMonth(input: Date): String = formatTime(input, DATE_FORMAT_D_MMM)

	/**
	 * This object, for the callers that reach it as DateUtils.instance.
	 */
	val instance: DateUtils get() = this

	/**
	 * The same as [formatTime] in the current locale, under the name its callers use.
	 */
	fun format2(input: Date, format: String): String = formatTime(input, format)

	@JvmName("formatWithPattern")
	fun format(input: Date, format: String): String = formatTime(input, format)

	/**
	 * The same as [formatTime] in the current locale, under the name and parameter names its callers use.
	 */
	fun formatDate(date: Date, dateFormat: String): String = formatTime(date, dateFormat)

	/**
	 * Day, month and time ("d MMMM, HH:mm"), for a time that falls on another day than the one it is
	 * shown against.
	 */
	fun formatWithDay(input: Date): String = formatTime(input, DATE_AND_TIME_FORMAT)


	fun formatDayMonthYear(input: Date): String {
		return StringBuilder()
			.append(formatDayAndShortMonth(input))
			.append(formatTime(input, " yyyy"))
			.toString()
	}


	fun formatFromString(input: String): String? {
		return parseStandardDate(input)?.let { it2 -> formatDayMonthYear(it2) }
	}

	/**
	 * Every formatting helper here ends in this call, in the default time zone.
	 */
	fun formatTime(input: Date, format: String, locale: Locale = LocaleCache.currentLocale()): String {
		val formatter = SimpleDateFormat(format, locale)
		return formatter.format(input)
	}

	/**
	 * MMM can yield more than three characters in some locales; the text is cut to its first
	 * three.
	 */
	fun getShortMonth(input: Date, locale: Locale): String {
		val month = formatTime(input = input, format = "MMM", locale = locale)
		return if (month.length > 3) {
			month.substring(0, 3)
		} else {
			month
		}
	}

	/**
	 * Null when dateString does not parse with fromFormat; the output uses the current locale.
	 */
	fun reformat(dateString: String, fromFormat: String, toFormat: String): String? {
		return parseOrNull(dateString, fromFormat)?.let { date ->
			formatTime(date, toFormat)
		}
	}

	// Dates of a past stay for a search again: from today on for the same number of nights when
	// the check-in has passed, else the same dates. A stay without nights gives no check-out.
	fun getFreshDatesOrSameOrNull(dateIn: Date, dateOut: Date): Pair<Date, Date?> {
		if (!dateOut.after(dateIn)) return dateIn to null
		// Nights are whole days as truncated by daysBetween: a check-in three days ago with a
		// check-out two days after it gives today and today plus two days.
		val nights = daysBetween(dateIn, dateOut)
		val today = startOfToday()
		return if (dateIn.before(today)) today to addDays(today, nights) else dateIn to dateOut
	}

	// With millis: the later of today's start and millis, reporting when millis is not in the future.
	// Without millis: the later of origin and today's start.
	fun resolveDate(
		origin: Date,
		millis: Long?,
		onAdjusted: (() -> Unit)?,
	): Date {

		val output = if (millis != null) {
			// apply changes the Date taken from the calendar; millis equal to today's start also
			// counts as not in the future and calls onAdjusted.
			DateUtils.startOfDayCalendar().time.apply {
				if (time < millis) {
					time = millis
				} else {
					onAdjusted?.invoke()
				}
			}
		} else {
			// On a tie the start-of-today Date is returned, equal in time to origin.
			DateUtils.startOfDayCalendar().time.let { if (it >= origin) it else origin }
		}
		return output
	}



	fun getTimeZoneOffsetMinutes(): Long {
		// Both offsets are read at the current moment, so the value follows DST: a zone at UTC+2
		// with an hour of DST gives 180.
		val TimeZone: Calendar = Calendar.getInstance()
		val offset: Long =
			TimeZone.get(Calendar.ZONE_OFFSET).toLong() + TimeZone.get(Calendar.DST_OFFSET)
		return TimeUnit.MILLISECONDS.toMinutes(offset)
	}
}
