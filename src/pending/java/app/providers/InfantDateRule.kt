package app.providers

import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.Birthday
import app.segment.PassengerSegment
import app.segment.SegmentSelection2
import org.joda.time.b_2
import org.joda.time.g_2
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
        val departure = b_2(departureDate)
        // Branches are tried in order, so the 29 February case wins over the year-edge cases.
        val birthdayNearDeparture = b_2(birthdate).let { date ->
            when {
                date.isBirthDateOn29February(departure) -> date.w0(departure.B()).s0(3).p0(1)
                date.isBirthdateInDecAndDepartureDateInJan(departure) -> date.w0(departure.B() - 1)
                date.isBirthDateInJanAndDepartureDateInDec(departure) -> date.w0(departure.B() + 1)
                else -> date.w0(departure.B())
            }
        }

        val days = g_2.G(departure.v0(), birthdayNearDeparture.v0())
        // The gap counts on either side of departure, up to 7 days inclusive.
        return abs(days.M()) <= 7
    }

    private fun b_2.isBirthDateOn29February(departureDateTime: b_2): Boolean = b0().a() == 2 && W().a() == 29 && !departureDateTime.y0().D()
    private fun b_2.isBirthdateInDecAndDepartureDateInJan(departureDateTime: b_2): Boolean = b0().a() == 12 && W().a() >= 24 && departureDateTime.b0().a() == 1 && departureDateTime.W().a() <= 7
    private fun b_2.isBirthDateInJanAndDepartureDateInDec(departureDateTime: b_2): Boolean = b0().a() == 1 && W().a() <= 7 && departureDateTime.b0().a() == 12 && departureDateTime.W().a() >= 24

    override fun invoke(passenger: RailwayPassenger, segment: PassengerSegment, selection: SegmentSelection2): Birthday? {
        val byBirthdate = isBirthdateNearDeparture(passenger.birthdate, segment.departureDate)
        val carriage = segment.carriageOf(selection.carriageId)
        // Doss carriages exclude passengers without valid citizenship.
        val isCarrierAllowed = if (carriage.carCarrier is CarCarrier.DossCarriage && !passenger.isCitizenshipValid) false else true
        return if (byBirthdate && isCarrierAllowed) Birthday else null
    }
}
