/*
 * A titled route between a departure code and an arrival code; all three are non-null.
 */
package app.ancillary3

data class DirectionDescription(
    val title: String,
    val departureCode: String,
    val arrivalCode: String
)
