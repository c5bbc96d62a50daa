/*
 * Declares the dates, direction, round-trip flag and age checks of a journey segment, with a
 * factory that returns the internal implementation. The BirthDate overloads unwrap the value and
 * delegate to the Date versions, so a null BirthDate reaches them as a null Date.
 */
package app.segment

import java.util.Date
import travel.BirthDate

interface SegmentInfo {

    companion object Factory {

        fun createSegmentInfo(
            vector: TravelVector,
            departureDate: Date,
            arrivalDate: Date,
            isRoundTrip: Boolean
        ): SegmentInfo = SegmentInfoImpl(vector, departureDate, arrivalDate, isRoundTrip)
    }

    fun getDepartureDate(): Date

    fun getArrivalDate(): Date

    fun isChild(birthdate: Date?): Boolean

    fun isSchoolAge(birthdate: Date?): Boolean

    fun isRoundTrip(): Boolean

    fun isYoungerThanTen(birthdate: Date?): Boolean

    fun getTravelVector(): TravelVector

    /**
     * In the shown implementation, a null birth date gives false for every age check.
     */
    fun isUnderFive(birthdate: Date?): Boolean

    fun isAdult(birthdate: Date?): Boolean

    /** The same checks for a passenger's birth date as the booking holds it. */
    fun isUnderFive(birthdate: BirthDate?): Boolean = isUnderFive(birthdate?.value)

    fun isAdult(birthdate: BirthDate?): Boolean = isAdult(birthdate?.value)

    fun isSchoolAge(birthdate: BirthDate?): Boolean = isSchoolAge(birthdate?.value)

    fun isChild(birthdate: BirthDate?): Boolean = isChild(birthdate?.value)
}
