package strings

/**
 * String comparisons where either side may be missing.
 */
object NullSafeStrings {

    /** True when both are missing, or both are present and equal. */
    @JvmStatic
    fun compareNullSafe(first: String?, second: String?): Boolean = first == second
}
