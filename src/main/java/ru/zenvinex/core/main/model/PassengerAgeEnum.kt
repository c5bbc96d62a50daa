/*
 * Converts age groups to and from lowercase strings and sorts a birth date into an age group. The
 * reference date defaults to now. Each threshold subtracts a group's aviaUpperAgeBoundary, in
 * whole years, from the reference day. A separate check tests whether a birth date is less than 14
 * years before a departure date.
 */
package ru.zenvinex.core.main.model

import java.util.Calendar
import java.util.Date
import travel.AgeGroup

val AgeGroup.networkString: String
    get() = when (this) {
        AgeGroup.ADULT -> "adult"
        AgeGroup.CHILD -> "child"
        AgeGroup.INFANT -> "infant"
    }

/**
 * A null birth date gives null. set() changes only year, month and day, so both boundaries keep
 * the current time of day, even when a reference date is passed.
 */
fun Date?.getPassengerAgeGroup(lastDateChangeTo: Date? = null): AgeGroup? {
    if (this == null) return null
    val date = Calendar.getInstance()
    lastDateChangeTo?.let { date.time = it }
    val curYear = date.get(Calendar.YEAR)
    val curMonth = date.get(Calendar.MONTH)
    val curDayOfMonth = date.get(Calendar.DAY_OF_MONTH)

    val minChildBoundDateCalendar = Calendar.getInstance().apply {
        set(curYear - AgeGroup.CHILD.aviaUpperAgeBoundary, curMonth, curDayOfMonth)
    }
    val minInfBoundDateCalendar = Calendar.getInstance().apply {
        set(curYear - AgeGroup.INFANT.aviaUpperAgeBoundary, curMonth, curDayOfMonth)
    }
    val minChildBoundDate = minChildBoundDateCalendar.time
    val minInfBoundDate = minInfBoundDateCalendar.time
    return when {
        // Born on or before the child boundary means at least the child upper age, so ADULT.
        this <= minChildBoundDate -> AgeGroup.ADULT
        // Born strictly after the infant boundary means younger than the infant upper age.
        this > minInfBoundDate -> AgeGroup.INFANT
        else -> AgeGroup.CHILD
    }
}

fun String?.toPassengerAgeType(): AgeGroup? {
    return AgeGroup.entries.firstOrNull {
        it.networkString == this
    }
}

/**
 * True only when the birth instant is strictly later than 14 years before the departure day.
 */
fun Date.isBirthCertificateAllowed(lastDepartureDate: Date): Boolean {
    val lastDepartureDateCalendar = Calendar.getInstance().apply {
        time = lastDepartureDate
    }
    val curYear = lastDepartureDateCalendar.get(Calendar.YEAR)
    val curMonth = lastDepartureDateCalendar.get(Calendar.MONTH)
    val curDayOfMonth = lastDepartureDateCalendar.get(Calendar.DAY_OF_MONTH)

    val maxBirthCertificateMinDate = Calendar.getInstance().apply {
        set(curYear - 14, curMonth, curDayOfMonth)
    }.time
    return this > maxBirthCertificateMinDate
}
