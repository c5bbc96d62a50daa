/*
 * Origin is either a location or a composite; asTarget returns the same object viewed as a
 * Target2.
 */
package app.search.query

import rail.routing.LocationCode

sealed interface Origin : CodedValue {
    val originCode: LocationCode

    fun asTarget(): Target2 = when (this) {
        is LocationTarget -> this
        is CompositeTarget -> this
    }
}
