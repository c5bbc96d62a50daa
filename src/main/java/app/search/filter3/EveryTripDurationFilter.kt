package app.search.filter3

/**
 * Holds one selected duration as a plain Int, not a range.
 */
data class EveryTripDurationFilter(val selectedDuration: Int) : VariantFilter {
    /** [selectedDuration], under the name the filter readers use. */
    val value: Int get() = selectedDuration
    val maxDuration: Int get() = selectedDuration
}
