package app.search.filter3

/**
 * Filter by transfer count, night transfers and airport changes.
 */
data class TransferMiscOptionsFilter(
    val availableTransferCount: Set<Int>,
    val nightTransfer: Boolean,
    val airportChange: Boolean
) : VariantFilter
