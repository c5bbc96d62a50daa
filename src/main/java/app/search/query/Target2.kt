package app.search.query

import rail.routing.LocationCode

sealed interface Target2 : CodedValue {
    /**
     * Null for a composite that holds only countries.
     */
    val departureCode: LocationCode?
        get() = when (this) {
            is AnyWhereTarget, is CountryCode -> null
            // First location among the composite's targets, if any.
            is CompositeTarget -> targets.firstNotNullOfOrNull { (it as? LocationTarget)?.locationCode }
            is LocationTarget -> locationCode
        }

    val origin: Origin?
        get() = when (this) {
            is AnyWhereTarget, is CountryCode -> null
            // A composite is an origin only when it holds locations alone.
            is CompositeTarget -> {
                // One country in the list makes the whole composite not an origin.
                if (isAllLocations) {
                    this
                } else {
                    null
                }
            }

            is LocationTarget -> this
        }

    fun asOrigin(): Origin? = origin
}
