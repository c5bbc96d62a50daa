package app.search.filter3

/**
 * Filter by transfer count, night transfers and airport changes.
 */
data class TransferMiscOptionsFilter(
    val availableTransferCount: Set<Int>,
    val nightTransfer: Boolean,
    val airportChange: Boolean
) : VariantFilter {
    val value: Set<Int> get() = availableTransferCount

    /** Night transfers and airport changes both still allowed, as a new search has them. */
    val isDefault: Boolean get() = nightTransfer && airportChange
}
