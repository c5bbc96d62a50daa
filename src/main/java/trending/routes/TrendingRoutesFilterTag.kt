package trending.routes

/**
 * Equality follows the wrapped string, so set lookups compare tag strings.
 */
@JvmInline value class TrendingRoutesFilterTag(val tag: String) {
    /** [tag], as the filter click event sends it. */
    val value: String get() = tag
}
