package calendar.args

import app.screen.Screen
import app.search.query.SearchQuery
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.TripIndex

/**
 * What the date screen with day prices is opened with, for one date or a pair: the route whose
 * prices it shows, the screen that asked, the query being edited and the trip in it.
 */
sealed interface DayPriceWithDay : DayPrice {
    val departure: LocationCode?
    val arrival: LocationCode?
    override val source: Screen
    val currentSearchQuery: SearchQuery?
    val tripIndex: TripIndex
    val isCompositeTrip: Boolean
    val isLpcEnabled: Boolean

    /** The same arguments as the price calendar reads them (DayPrice). */
    override val minPrice: LocationCode? get() = departure
    override val maxPrice: LocationCode? get() = arrival
    override val date: SearchQuery? get() = currentSearchQuery
    override val isAvailable: Boolean get() = isCompositeTrip
    override val isCheapest: Boolean get() = isLpcEnabled
    override val dayIndex: Int get() = tripIndex.value
}
