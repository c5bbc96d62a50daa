package itinerary.delegates

import app.results.items.SearchListItem
import itinerary.resources.ItineraryResourceLayouts
import ld.c_2

/**
 * The empty binder leaves the spacer static; it shows no item data.
 */
public fun createSpacerDelegate(): kd.c_2<List<SearchListItem>> =
    c_2<SearchListItem.DirectionDivider, SearchListItem>(
        ItineraryResourceLayouts.spacer,
        SpacerItemMatcher,
        { },
        SpacerViewInflater,
    )
