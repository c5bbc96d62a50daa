package calendar.args

import app.screen.Screen
import app.search.query.SearchQuery
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.TripIndex

/**
 * What the date screen with day prices is opened with, for one date or a pair: the route whose
 * prices it shows, the screen that asked, the query being edited and the trip in it.
 */
interface DayPriceWithDay {
    val departure: LocationCode?
    val arrival: LocationCode?
    val source: Screen
    val currentSearchQuery: SearchQuery?
    val tripIndex: TripIndex
    val isCompositeTrip: Boolean
    val isLpcEnabled: Boolean
}
