/*
 * Decides whether a passenger counts as Senior on the departure date. It returns Senior only with
 * valid citizenship, a known birthdate and a computable age of at least 60 years and one month,
 * and null otherwise.
 */
package app.providers

import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.Senior
import travel.BirthDate
import java.util.Date

class SeniorAgeRule : (RailwayPassenger, Date) -> Senior? {

    override fun invoke(
        passenger: RailwayPassenger,
        departureDate: Date
    ): Senior? {
        if (!passenger.isCitizenshipValid) return null

        val birthdate = passenger.birthdate ?: return null
        val period = BirthDate.calculatePeriod(birthdate, departureDate) ?: return null

        val (years, months) = Pair(
            period.years,
            period.months
        )

        // Older than 60 years and at least one month
        val pensionAge = when {
            years > 60 -> true
            // For example, 60 years 0 months gives null, while 60 years 1 month gives Senior.
            years == 60 && months >= 1 -> true
            else -> false
        }

        return if (pensionAge) Senior else null
    }
}
