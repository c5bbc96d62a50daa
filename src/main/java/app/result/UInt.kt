package app.result

/**
 * An unsigned 32-bit integer value.
 */
@JvmInline
public value class UInt internal constructor(internal val data: Int) : Comparable<UInt> {

    public companion object

    // Flipping the sign bit makes signed comparison order the values as unsigned.
    public override fun compareTo(other: UInt): Int =
        (data xor Int.MIN_VALUE).compareTo(other.data xor Int.MIN_VALUE)

    /**
     * Widening to Long and masking off the sign extension makes data -1 print as 4294967295.
     */
    public override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()
}
