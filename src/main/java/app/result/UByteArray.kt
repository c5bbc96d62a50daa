package app.result

/**
 * A [UByteArray] returns its elements when iterated and supports the [size] property.
 */
@JvmInline
public value class UByteArray internal constructor(internal val storage: ByteArray) : Collection<UByte> {

    /**
     * Creates an array of the given [size] with all elements set to zero.
     */
    public constructor(size: Int) : this(ByteArray(size))

    /**
     * Returns the array element at the given [index].
     * This method can be called using the index operator.
     * If the [index] is out of bounds of this array, throws an [IndexOutOfBoundsException].
     */
    public operator fun get(index: Int): UByte = storage[index].toUByte()

    /**
     * Sets the element at the given [index] to the given [value].
     * This method can be called using the index operator.
     */
    public operator fun set(index: Int, value: UByte) {
        // toByte keeps the low eight bits, so 255u is stored as -1 and get turns it back into
        // 255u.
        storage[index] = value.toByte()
    }

    /**
     * Returns the size of this array.
     */
    override val size: Int
        get() = storage.size

    /**
     * Checks if the specified [element] is contained in this array.
     */
    override operator fun contains(element: UByte): Boolean = storage.contains(element.toByte())

    /**
     * Returns `true` if all elements in the specified collection are contained in this collection.
     */
    override fun containsAll(elements: Collection<UByte>): Boolean =
        (elements as Collection<*>).all { it is UByte && storage.contains(it.toByte()) }

    /**
     * Checks is the collection empty.
     */
    override fun isEmpty(): Boolean = storage.size == 0

    /**
     * Returns an iterator over the elements of this object.
     */
    override fun iterator(): Iterator<UByte> = StorageIterator(storage)

    /**
     * Reads the same ByteArray this array wraps, so values changed by set during iteration appear
     * in later elements.
     */
    private class StorageIterator(private val array: ByteArray) : Iterator<UByte> {
        private var index = 0

        override fun hasNext(): Boolean = index < array.size

        // Past the end it throws NoSuchElementException whose message is the index, which then
        // equals the size.
        override fun next(): UByte =
            if (index < array.size) array[index++].toUByte() else throw NoSuchElementException(index.toString())
    }
}
