/*
 * Wraps an integer duration range as both range provider and search filter.
 */
package app.search.filter3

import kotlin.ranges.IntRange

data class TravelTimeFilter(
    override val durationRange: IntRange,
) : DurationRangeProvider, SearchFilter
