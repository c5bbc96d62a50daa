/*
 * Outcome of obtaining a SunPercentage: either the value or a Throwable.
 */
package app.sun

sealed interface SunPercentageResult {

    data class Error(val error: Throwable) : SunPercentageResult

    data class Success(val sunPercentage: SunPercentage) : SunPercentageResult
}
