package progression

import kotlin.ranges.ClosedRange

internal interface ComparableRange<T : Comparable<T>> : ClosedRange<T> {
    /**
     * Both the upper bound and the lower bound are checked through lessThanOrEqual.
     */
    override fun contains(value: T): Boolean = lessThanOrEqual(start, value) && lessThanOrEqual(value, endInclusive)

    override fun isEmpty(): Boolean = !lessThanOrEqual(start, endInclusive)

    public fun lessThanOrEqual(a: T, b: T): Boolean
}
