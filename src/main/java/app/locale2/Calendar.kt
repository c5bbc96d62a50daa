/*
 * Extension helpers that copy a Calendar, turn a nullable Date into one, and get or set single
 * fields.
 */
package app.locale2

import java.util.Calendar
import java.util.Date

// Returns a copy of this calendar, optionally modified by [apply].
fun Calendar.applyCalendar(apply: ((Calendar) -> Unit)?): Calendar {
  val cal = clone() as Calendar
  apply?.invoke(cal)
  return cal
}

/**
 * A null Date yields a calendar at the current time.
 */
fun Date?.toCalendar(): Calendar {
  return Calendar.getInstance().also {
    this?.run(it::setTime)
  }
}

var Calendar.day: Int
  get() = get(Calendar.DAY_OF_MONTH)
  set(value) {
    set(Calendar.DAY_OF_MONTH, value)
  }

var Calendar.minute: Int
  get() = get(Calendar.MINUTE)
  set(value) {
    set(Calendar.MINUTE, value)
  }

/**
 * MONTH is zero-based, so January reads as 0.
 */
var Calendar.month: Int
  get() = get(Calendar.MONTH)
  set(value) {
    set(Calendar.MONTH, value)
  }

val Calendar.year: Int get() = get(Calendar.YEAR)

/**
 * HOUR_OF_DAY uses the 24-hour clock, 0 to 23.
 */
fun Calendar.setHour(value: Int) {
  set(Calendar.HOUR_OF_DAY, value)
}

fun Calendar.setMillisecond(value: Int) {
  set(Calendar.MILLISECOND, value)
}

fun Calendar.setSecond(value: Int) {
  set(Calendar.SECOND, value)
}
