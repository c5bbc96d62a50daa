package app.search.filter3

/**
 * A data class with one flag, so two instances with the same flag are equal.
 */
data class OnlyWithBaggageFilter(val enabled: Boolean) : VariantFilter {
    /** [enabled], under the name the filter readers use. */
    val value: Boolean get() = enabled
}
