package app.search.filter3

import app.util4.toStep

data class DepartureTimeFilter(
    override val durationRange: IntRange,
) : DurationRangeProvider, SearchFilter {

    // The minute interval with both bounds converted to steps.
    val lazyInterval by lazy {
        // A body property, so it is left out of equals, hashCode and copy; computed once on first
        // read.
        durationRange.first.toStep()..durationRange.last.toStep()
    }
}
