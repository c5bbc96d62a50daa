/*
 * Maps the sun-statistics network response into a SunPercentageResult. Absent stats give an Error,
 * and present stats give a Success with left, right and night percentages.
 */
package solvaria.percentage

import math.toPercent
import app.sun.SunPercentageResult as GetSunPercentageResult
import app.sun.SunPercentage
import ru.zenvinex.solvaria.internal.data.network.SolvariaResponse

internal fun convert(
    response: SolvariaResponse
): GetSunPercentageResult {
    return convertFlightStatistic(
        response = response
    )
}

private fun convertFlightStatistic(
    response: SolvariaResponse
): GetSunPercentageResult {
    val sunPercentage = response.stats
    if (sunPercentage != null) {

        // Each missing side defaults to 0, so stats with only leftPercent present give right 0 and
        // night 0. The three values are not checked against each other.
        val leftPercent = sunPercentage.leftPercent?.toPercent() ?: 0
        val rightPercent = sunPercentage.rightPercent?.toPercent() ?: 0
        val nightPercent = sunPercentage.nightPercent?.toPercent() ?: 0

        return GetSunPercentageResult.Success(
            sunPercentage = SunPercentage(
                left = leftPercent,
                right = rightPercent,
                night = nightPercent
            )
        )
    } else {
        return GetSunPercentageResult.Error(
            error = IllegalStateException("flight_stats is null")
        )
    }
}
