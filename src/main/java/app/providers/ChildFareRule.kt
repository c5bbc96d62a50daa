/*
 * Decides whether a passenger gets the Pupil fare for a departure. A Refundable seat selection, a
 * missing birthdate or a missing age period yields null. Otherwise ages from 10 years 1 month up
 * to 18 years and any months qualify, and the Pupil records whether refunds are unavailable.
 */
package app.providers

import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.Pupil
import app.passenger.tariff.RefundStatus
import app.seatselection2.Selection
import dates.calculatePeriod
import java.util.Date

internal class ChildFareRule : (RailwayPassenger, Date, Selection) -> Pupil? {
    override fun invoke(passenger: RailwayPassenger, departureDate: Date, placeSelection: Selection): Pupil? {
        if (placeSelection.nonRefundableDiscount == RefundStatus.Refundable) return null
        val birthDate = passenger.birthdate ?: return null
        val period = calculatePeriod(birthDate, departureDate) ?: return null
        val (years, months) = period.years to period.months

        // Exactly 10 years 0 months is excluded; 10 years 1 month is the first qualifying age.
        val is10YearsOrMore = years > 10 || (years == 10 && months >= 1)
        val is18orLess = years < 19
        val isNotRefundAvailable = placeSelection.nonRefundableDiscount is RefundStatus.HasNonRefundable || placeSelection.nonRefundableDiscount is RefundStatus.Unavailable

        val pupil = Pupil(isNotRefundAvailable)

        return pupil.takeIf { is10YearsOrMore && is18orLess }
    }
}
