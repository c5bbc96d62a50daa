package filters

import place.LocationCode

/**
 * Allowed location codes, held as a set so each code appears once.
 */
interface AllowedGroup {

    val items: Set<LocationCode>

}
