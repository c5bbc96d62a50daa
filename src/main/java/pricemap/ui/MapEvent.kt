/*
 * The closed set of events the map UI can emit, so a `when` over MapEvent must handle every case.
 */
package pricemap.ui

import fare.FareType

sealed interface MapEvent {
    class ToggleState : MapEvent {
        var isEnabled: Boolean = false
            private set
    }
    /**
     * Carries the visible region as its north, east, south and west edges, plus the zoom level.
     */
    class MapBoundsChanged(
        val latNorth: Double,
        val lonEast: Double,
        val latSouth: Double,
        val lonWest: Double,
        val zoomLevel: Double
    ) : MapEvent
    class CountrySelected(val countryISOa2: String, val expanded: Boolean) : MapEvent
    class LocationSelected(val locationCode: String) : MapEvent
    data object BackClicked : MapEvent
    class FilterChanged(val filter: FareType) : MapEvent
}
