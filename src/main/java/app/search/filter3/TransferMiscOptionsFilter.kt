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
    /** Whether transfers with a change of airport are let through ([airportChange]). */
    val isNoneSelected: Boolean get() = airportChange
    /** Whether night transfers are let through ([nightTransfer]). */
    val isNightOnly: Boolean get() = nightTransfer
}
