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

    /**
     * Compares [first] with [second] by [prop1], and by [prop2] where [prop1] gives equal values;
     * null comes first.
     */
    fun <T> compare(
        first: T,
        second: T,
        prop1: (T) -> Comparable<*>?,
        prop2: (T) -> Comparable<*>?,
    ): Int = compareValuesBy(first, second, prop1, prop2)
}
