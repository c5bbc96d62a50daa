/*
 * Maps each sort variant to its analytics option name; the when is exhaustive, so adding a variant
 * without a name fails to compile.
 */
package brirotor

import app.search.filter3.Sorting
import app.search.filter3.Sorting.SortingVariant

fun Sorting.sortOptionName(): String = when (variant) {
    SortingVariant.PRICE -> "price"
    SortingVariant.DEPARTURE_TIME -> "departure_time"
    SortingVariant.ARRIVAL_TIME -> "arrival_time"
    SortingVariant.TRAVEL_TIME -> "travel_time"
    SortingVariant.TRANSFERS_COUNT -> "transfers_amount"
    SortingVariant.CARRIER_NAME -> "airlines"
}
