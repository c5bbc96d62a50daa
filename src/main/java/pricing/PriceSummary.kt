package pricing

/**
 * The total that a payment details sheet shows: the formatted price, or none while it loads or
 * when there is no total.
 */
data class PriceSummary(
    val formattedPrice: String?,
    val isPriceLoading: Boolean,
) {
    /** The price as the sheet shows it. */
    val price: String? get() = formattedPrice
    val isLoading: Boolean get() = isPriceLoading
}
