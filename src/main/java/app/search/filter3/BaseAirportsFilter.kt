package app.search.filter3

import rail.routing.LocationCode

/**
 * Sealed: subclasses must live in this package, letting a when over them be exhaustive.
 */
sealed class BaseAirportsFilter : VariantFilter {

    abstract val selectedAirports: Set<LocationCode>

    /** [selectedAirports], under the name the filter readers use. */
    val value: Set<LocationCode> get() = selectedAirports

}
