package app.size

/**
 * Resolves a [Size].
 */
interface SizeResolver {

    /**
     * Returns the resolved size.
     */
    suspend fun computeSize(): Size
}
