/*
 * Grants the Junior tariff to passengers with valid citizenship whose age at departure runs from
 * 10 years 1 month through 21 years 0 months. A missing birthdate or age period yields null.
 */
package app.providers

import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.Junior as JuniorTariff
import dates.calculatePeriod
import java.util.Date

internal class TeenFareRule : (RailwayPassenger, Date) -> JuniorTariff? {
    override fun invoke(passenger: RailwayPassenger, departureDate: Date): JuniorTariff? {
        if (!passenger.isCitizenshipValid) return null
        val birthDate = passenger.birthdate ?: return null
        val period = calculatePeriod(birthDate, departureDate) ?: return null
        val (years, months) = period.years to period.months

        val is10YearsOrMore = years > 10 || (years == 10 && months >= 1)
        val is21orLess = years < 21 || (years == 21 && months < 1)

        return JuniorTariff.takeIf { is10YearsOrMore && is21orLess }
    }
}
