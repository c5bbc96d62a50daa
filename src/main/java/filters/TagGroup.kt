/*
 * Holds a set of location codes, also exposed unchanged as value.
 */
package filters

import rail.routing.LocationCode

interface TagGroup {
    val items: Set<LocationCode>
    val value: Set<LocationCode> get() = items
}
