package app.search.query

import org.joda.time.k_2

data class DaysCount(
    override val start: k_2,
    val minDays: Int,
    val maxDays: Int,
) : DateSelection {
    /**
     * Computed once from start and range, then cached. It is not a constructor property, so equals
     * ignores it.
     */
    override val end: k_2 by lazy {
        start.W(range.e())
    }

    @delegate:Transient
    val range: IntRange by lazy {
        // Empty when minDays is greater than maxDays.
        minDays..maxDays
    }
}
