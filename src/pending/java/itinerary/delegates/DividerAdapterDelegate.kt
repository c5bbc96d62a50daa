package itinerary.delegates

import app.results.items.SearchListItem
import itinerary.resources.ItineraryResourceLayouts
import ld.c_2

/**
 * The empty binder leaves the divider static; it shows no item data.
 */
public fun createDividerDelegate(): kd.c_2<List<SearchListItem>> =
    c_2<SearchListItem.DirectionFooter, SearchListItem>(
        ItineraryResourceLayouts.divider,
        DividerItemMatcher,
        { },
        DividerViewInflater,
    )
