package app.size

/**
 * A width and a height, each given as a [Dimension].
 */
data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    companion object {
        /**
         * ORIGINAL has both sides Undefined, and isOriginal compares against it by value.
         */
        @JvmField
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
