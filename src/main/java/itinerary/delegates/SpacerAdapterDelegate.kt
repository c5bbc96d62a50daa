/*
 * Creates a delegate that shows the spacer layout for DirectionDivider items; the empty bind block
 * means nothing changes per item.
 */
package itinerary.delegates

import app.results.items.SearchListItem
import itinerary.resources.ItineraryResourceLayouts
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

public fun createSpacerDelegate(): AdapterDelegate<List<SearchListItem>> =
    adapterDelegate<SearchListItem.DirectionDivider, SearchListItem>(
        ItineraryResourceLayouts.spacer,
        SpacerItemMatcher,
        SpacerViewInflater,
        { },
    )
