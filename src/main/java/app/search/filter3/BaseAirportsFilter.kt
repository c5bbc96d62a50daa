package app.search.filter3

import rail.routing.LocationCode

/**
 * Sealed: subclasses must live in this package, letting a when over them be exhaustive.
 */
sealed class BaseAirportsFilter : VariantFilter {

    abstract val selectedAirports: Set<LocationCode>

}
