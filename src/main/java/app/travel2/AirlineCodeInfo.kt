/*
 * Pairs an airline code string with a flag saying whether it is shown.
 */
package app.travel2

class AirlineCodeInfo(
    val isVisible: Boolean,
    val airlineCode: String
)
