package progression

import kotlin.ranges.ClosedRange

internal interface ComparableRange<T : Comparable<T>> : ClosedRange<T> {
    /**
     * Only the upper bound is checked through lessThanOrEqual. The lower bound uses compareTo.
     */
    override fun contains(value: T): Boolean = start <= value && lessThanOrEqual(value, endInclusive)

    override fun isEmpty(): Boolean = !(start <= endInclusive)

    public fun lessThanOrEqual(a: T, b: T): Boolean
}
