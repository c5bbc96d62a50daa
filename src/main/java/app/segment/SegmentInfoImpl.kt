package app.segment

import travel.BirthDate
import java.util.Date

// Age checks are measured at the departure date.
internal data class SegmentInfoImpl(
    private val travelVector: TravelVector,
    private val departureDate: Date,
    private val arrivalDate: Date,
    private val isRoundTrip: Boolean
) : SegmentInfo {

    override fun getArrivalDate(): Date = arrivalDate

    override fun getDepartureDate(): Date = departureDate

    override fun isChild(birthdate: Date?): Boolean {
        if (birthdate == null) return false
        val period = BirthDate.calculatePeriod(birthdate, getDepartureDate())
        // True while getYears() is below 10, or getYears() is exactly 10 with getMonths() below 1.
        return period.years < 10 || (period.years == 10 && period.months < 1)
    }

    override fun isSchoolAge(birthdate: Date?): Boolean {
        if (birthdate == null) return false
        val period = BirthDate.calculatePeriod(birthdate, getDepartureDate())
        // At getYears() of 5, only getMonths() of at least 1 counts, so this never overlaps isUnderFive, which
        // takes getYears() of 5 with getMonths() of 0.
        if (period.years == 5) return period.months >= 1
        return period.years in 6..9
    }

    override fun isRoundTrip(): Boolean = isRoundTrip

    override fun isYoungerThanTen(birthdate: Date?): Boolean {
        if (birthdate == null) return false
        return BirthDate.calculateAge(birthdate, getDepartureDate()) < 10
    }

    override fun getTravelVector(): TravelVector = travelVector

    override fun isUnderFive(birthdate: Date?): Boolean {
        if (birthdate == null) return false
        val period = BirthDate.calculatePeriod(birthdate, getDepartureDate())
        return period.years < 5 || (period.years == 5 && period.months == 0)
    }

    override fun isAdult(birthdate: Date?): Boolean {
        if (birthdate == null) return false
        // For a non-null birthdate this is the exact opposite of isYoungerThanTen; both use
        // calculateAge with threshold 10.
        return BirthDate.calculateAge(birthdate, getDepartureDate()) >= 10
    }
}
