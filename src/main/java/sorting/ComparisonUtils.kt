package sorting

import ru.zenvinex.core.main.model.Price

/**
 * Comparators built from sort keys.
 */
object ComparisonUtils {

    /**
     * Orders by the primary key, and by the secondary key where the primary keys are equal.
     */
    fun <T> compareByKeys(
        primarySelector: (T) -> Comparable<*>?,
        secondarySelector: (T) -> Comparable<*>?,
    ): Comparator<T> = compareBy(primarySelector, secondarySelector)

    /**
     * Orders prices as Price compares them, the cheaper first.
     */
    fun comparePrices(first: Price, second: Price): Int = first.compareTo(second)
}
