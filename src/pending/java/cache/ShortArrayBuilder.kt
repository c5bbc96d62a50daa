/*
 * Collects UShort values into a growable buffer that starts full with the given array. build
 * returns a copy trimmed to the count.
 */
package cache

@PublishedApi
internal class ShortArrayBuilder(bufferWithData: UShortArray) : PrimitiveArrayBuilder<UShortArray>() {
    private var data: UShortArray = bufferWithData
    private var size = bufferWithData.size
    init {
        ensureCapacity(10)
    }

    override fun build(): UShortArray =
        data.copyOf(size)
    override fun ensureCapacity(requiredCapacity: kotlin.Int) {
        if (data.size < requiredCapacity) {
            // Grows to the larger of the need and double the size, so a size of 10 needing 11
            // becomes 20.
            data = data.copyOf(requiredCapacity.coerceAtLeast(data.size * 2))
        }
    }
    override fun size(): kotlin.Int = size
    fun append(c: UShort) {
        ensureCapacity()
        data[size++] = c
    }
}
