/*
 * Matches only DirectionDivider entries, which render with the spacer layout.
 */
package itinerary.delegates

import app.results.items.SearchListItem

public object SpacerItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, payloads: List<Any>, position: Int): Boolean {
        return item is SearchListItem.DirectionDivider
    }
}
