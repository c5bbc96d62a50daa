package app.search.filter3

/**
 * Filter by transfer duration.
 */
data class TransferDurationFilter(
    val minDuration: Int,
    val maxDuration: Int
) : VariantFilter
