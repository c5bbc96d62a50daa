package app.search.filter3

/**
 * Provides the duration range.
 */

interface DurationRangeProvider {
    /**
     * Bounds of the duration range; IntRange includes both ends.
     */
    val durationRange: IntRange
}
