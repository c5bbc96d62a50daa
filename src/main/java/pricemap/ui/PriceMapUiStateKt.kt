/*
 * Returns the header's rank among the priceMapListItems keys, compared with equals, or -1 when it
 * is not found; this is not its position in mapItems.
 */
package pricemap.ui

import app.search.model3.SearchItem

fun PriceMapUiState.indexOfItem(item: SearchItem.CountryHeader): Int {
    return priceMapListItems.keys.indexOf(item)
}
