/*
 * Grants the Birthday tariff when the passenger's birthday falls within seven days either side of
 * the segment's departure, unless the selected carriage's carrier is Doss and the passenger's
 * citizenship is not valid. Before the days are counted, the birthdate is moved into the year
 * nearest the departure, so birthdays around the new year are measured across it.
 */
package app.providers

import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.Birthday
import app.segment.PassengerSegment
import app.segment.SegmentSelection2
import org.joda.time.DateTime
import org.joda.time.Days
import train.model.CarriageCarrier as CarCarrier
import java.util.Date
import kotlin.math.abs

internal class InfantDateRule : (RailwayPassenger, PassengerSegment, SegmentSelection2) -> Birthday? {

    private fun isBirthdateNearDeparture(birthdate: Date?, departureDate: Date): Boolean {
        if (birthdate == null) return false
        val departure = DateTime(departureDate)
        val birthdayNearDeparture = DateTime(birthdate).let { date ->
            when {
                // A 29 February birthday counts as 1 March when the departure year is not a leap
                // year.
                date.isBirthDateOn29February(departure) -> date.withYear(departure.year).withMonthOfYear(3).withDayOfMonth(1)
                // Example: a 30 December birthday with a 3 January departure is moved to the
                // previous year, giving 4 days instead of about 361.
                date.isBirthdateInDecAndDepartureDateInJan(departure) -> date.withYear(departure.year - 1)
                date.isBirthDateInJanAndDepartureDateInDec(departure) -> date.withYear(departure.year + 1)
                else -> date.withYear(departure.year)
            }
        }

        val days = Days.daysBetween(departure.toLocalDate(), birthdayNearDeparture.toLocalDate())
        // The absolute value lets the birthday be up to 7 days before or after departure, both
        // ends inclusive.
        return abs(days.days) <= 7
    }

    private fun DateTime.isBirthDateOn29February(departureDateTime: DateTime): Boolean = monthOfYear().get() == 2 && dayOfMonth().get() == 29 && !departureDateTime.year().isLeap
    private fun DateTime.isBirthdateInDecAndDepartureDateInJan(departureDateTime: DateTime): Boolean = monthOfYear().get() == 12 && dayOfMonth().get() >= 24 && departureDateTime.monthOfYear().get() == 1 && departureDateTime.dayOfMonth().get() <= 7
    private fun DateTime.isBirthDateInJanAndDepartureDateInDec(departureDateTime: DateTime): Boolean = monthOfYear().get() == 1 && dayOfMonth().get() <= 7 && departureDateTime.monthOfYear().get() == 12 && departureDateTime.dayOfMonth().get() >= 24

    override fun invoke(passenger: RailwayPassenger, segment: PassengerSegment, selection: SegmentSelection2): Birthday? {
        val byBirthdate = isBirthdateNearDeparture(passenger.birthdate?.value, segment.getDepartureDate())
        val carriage = segment.carriageOf(selection.carriageId)
        val isCarrierAllowed = if (carriage.carCarrier is CarCarrier.Doss && !passenger.isCitizenshipValid) false else true
        return if (byBirthdate && isCarrierAllowed) Birthday else null
    }
}
