/*
 * Holds a set of airline codes and has no other members.
 */
package filters

import place.AirlineCode

interface CodeCollection {

    val codes: Set<AirlineCode>

}
