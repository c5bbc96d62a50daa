package app.providers

import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.Birthday
import app.segment.PassengerSegment
import app.segment.SegmentSelection2
import org.joda.time.DateTime
import org.joda.time.Days
import train.CarCarrier
import java.util.Date
import kotlin.math.abs

/**
 * Gives Birthday when the birth date lands near departure and the carrier allows it.
 */
internal class InfantDateRule : (RailwayPassenger, PassengerSegment, SegmentSelection2) -> Birthday? {

    private fun isBirthdateNearDeparture(birthdate: Date?, departureDate: Date): Boolean {
        // A passenger with no birth date never qualifies.
        if (birthdate == null) return false
        val departure = DateTime(departureDate)
        // Branches are tried in order, so the 29 February case wins over the year-edge cases.
        val birthdayNearDeparture = DateTime(birthdate).let { date ->
            when {
                date.isBirthDateOn29February(departure) -> date.w0(departure.B()).s0(3).p0(1)
                date.isBirthdateInDecAndDepartureDateInJan(departure) -> date.w0(departure.B() - 1)
                date.isBirthDateInJanAndDepartureDateInDec(departure) -> date.w0(departure.B() + 1)
                else -> date.w0(departure.B())
            }
        }

        val days = Days.daysBetween(departure.v0(), birthdayNearDeparture.v0())
        // The gap counts on either side of departure, up to 7 days inclusive.
        return abs(days.M()) <= 7
    }

    private fun DateTime.isBirthDateOn29February(departureDateTime: DateTime): Boolean = b0().a() == 2 && W().a() == 29 && !departureDateTime.y0().D()
    private fun DateTime.isBirthdateInDecAndDepartureDateInJan(departureDateTime: DateTime): Boolean = b0().a() == 12 && W().a() >= 24 && departureDateTime.b0().a() == 1 && departureDateTime.W().a() <= 7
    private fun DateTime.isBirthDateInJanAndDepartureDateInDec(departureDateTime: DateTime): Boolean = b0().a() == 1 && W().a() <= 7 && departureDateTime.b0().a() == 12 && departureDateTime.W().a() >= 24

    override fun invoke(passenger: RailwayPassenger, segment: PassengerSegment, selection: SegmentSelection2): Birthday? {
        val byBirthdate = isBirthdateNearDeparture(passenger.birthdate, segment.departureDate)
        val carriage = segment.carriageOf(selection.carriageId)
        // Doss carriages exclude passengers without valid citizenship.
        val isCarrierAllowed = if (carriage.carCarrier is CarCarrier.DossCarriage && !passenger.isCitizenshipValid) false else true
        return if (byBirthdate && isCarrierAllowed) Birthday else null
    }
}
