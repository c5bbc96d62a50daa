/*
 * Defines flight and rail age ranges and turns a birthdate into an age group on a due date, using
 * whole years from Birthdate.calculateAge. AgeGroups repeats the top-level values and functions as
 * members.
 */
package travel

import java.util.Date

val aviaInfantRange = 0..1

val aviaChildRange = 2..11

/**
 * Holds ages 0 through 11, every infant or child age on flights.
 */
val allAges: List<Int> = (aviaInfantRange.first..aviaChildRange.last).toList()

/**
 * Ages 5 to 9 are rail children, so a 10-year-old is already adult by rail.
 */
val rzdChildRange = 5 until 10

val rzdInfantRange = 0 until 5

fun Date.toAgeGroupByTransportType(isOnlyRzd: Boolean, dueDate: Date): AgeGroup = when (isOnlyRzd) {
    true -> toRzdAgeGroup(dueDate)
    false -> toAviaAgeGroup(dueDate)
}

fun Date.toAviaAgeGroup(dueDate: Date): AgeGroup {
    // Throws IllegalStateException when the birthdate is after dueDate.
    val age = Birthdate(this).calculateAge(
        dueDate = dueDate,
    )

    // Depends on entry order INFANT, CHILD, ADULT: age 1 gives INFANT, 2 gives CHILD, 12 gives
    // ADULT.
    return AgeGroup.entries.first { age < it.aviaUpperAgeBoundary }
}

fun Date.toRzdAgeGroup(dueDate: Date): AgeGroup {
    val age = Birthdate(this).calculateAge(
        dueDate = dueDate,
    )
    return PassengerAge(age).ageGroupOf(isOnlyRzd = true)
}

/**
 * The same age rules for callers that name them through the group, as AgeGroups.aviaChildRange.
 */
object AgeGroups {
    val aviaInfantRange: IntRange get() = travel.aviaInfantRange

    val aviaChildRange: IntRange get() = travel.aviaChildRange

    val allAges: List<Int> get() = travel.allAges

    fun toAviaAgeGroup(birthdate: Date, dueDate: Date): AgeGroup = birthdate.toAviaAgeGroup(dueDate)

    fun toRzdAgeGroup(birthdate: Date, dueDate: Date): AgeGroup = birthdate.toRzdAgeGroup(dueDate)

    fun toAgeGroup(birthdate: Date, isOnlyRzd: Boolean, dueDate: Date): AgeGroup =
        birthdate.toAgeGroupByTransportType(isOnlyRzd, dueDate)

    /** The age group of a traveller born on [birthdate] on [dueDate] (the last departure). */
    fun fromBirthdate(birthdate: BirthDate, isOnlyRzd: Boolean, dueDate: Date): AgeGroup =
        birthdate.value.toAgeGroupByTransportType(isOnlyRzd, dueDate)
}
