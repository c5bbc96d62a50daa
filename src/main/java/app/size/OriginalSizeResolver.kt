/*
 * Resolves to the fixed Size given at construction; equality and hashing follow that size.
 */
package app.size

class OriginalSizeResolver(
    private val size: Size,
) : SizeResolver {

    override suspend fun computeSize() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is OriginalSizeResolver && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
