/*
 * Orders search variants by ascending price amount; PRICE sorting in SearchSortingComparators
 * reuses this single shared comparator.
 */
package app.search.filter

import java.util.Comparator
import app.search.model.SearchVariant as Variant

object PriceComparators {
    val priceComparator =
        Comparator<Variant> { o1, o2 ->
            compareValues(
                o1.price.amount,
                o2.price.amount
            )
        }
}
