/*
 * Creates a delegate that shows the divider layout for DirectionFooter items; its bind block is
 * empty, so the row is static and carries no item data.
 */
package itinerary.delegates

import app.results.items.SearchListItem
import itinerary.resources.ItineraryResourceLayouts
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

public fun createDividerDelegate(): AdapterDelegate<List<SearchListItem>> =
    adapterDelegate<SearchListItem.DirectionFooter, SearchListItem>(
        ItineraryResourceLayouts.divider,
        DividerItemMatcher,
        DividerViewInflater,
        { },
    )
