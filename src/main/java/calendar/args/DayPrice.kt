/*
 * Describes one calendar day's data: price bounds, query date, availability, cheapest flag, source
 * screen and day index.
 */
package calendar.args

import android.os.Parcelable
import app.screen.Screen
import app.search.query.SearchQuery
import rail.routing.LocationCode

sealed interface DayPrice : Parcelable {
    val minPrice: LocationCode?
    val maxPrice: LocationCode?
    val date: SearchQuery?
    val isAvailable: Boolean
    val isCheapest: Boolean
    val source: Screen
    val dayIndex: Int
}
