/*
 * Matches only DirectFlightSelectorItem entries, ignoring the list and position arguments.
 */
package itinerary.delegates

import app.results.items.SearchListItem

public object DirectFlightItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, payloads: List<Any>, position: Int): Boolean {
        return item is SearchListItem.DirectFlightSelectorItem
    }
}
