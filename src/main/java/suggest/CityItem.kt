/*
 * Suggestion item that wraps the location details of one city.
 */
package suggest

import travel.model.Location2

class CityItem(
    val city: Location2.LocationDetails
) : SuggestItem
