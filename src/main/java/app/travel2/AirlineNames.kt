/*
 * Holds a lookup from airline code to the airline's display name.
 */
package app.travel2

import place.AirlineCode

class AirlineNames(
    val airlineNames: Map<AirlineCode, String>
)
