package text.codec

import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder
import io.ktor.utils.io.charsets.CharsetJVMKt
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.Buffer
import io.ktor.utils.io.core.internal.UnsafeKt

/**
 * Decode text into a string using this decoder.
 * @return [max] characters at most.
 */
public fun CharsetDecoder.decodeToString(
    input: Input,
    max: Int = Int.MAX_VALUE
): String {
    // The capacity is capped at max, and the result fits in an Int because max is one. For
    // example, max left at Int.MAX_VALUE with an input hint of 40 gives 40.
    val sizeHint = minOf(max.toLong(), input.sizeHint()).toInt()
    val result = StringBuilder(sizeHint)

    CharsetJVMKt.a(this, input, result, max)

    return result.toString()
}

/**
 * Encode text into a packet using this encoder.
 */
public fun CharsetEncoder.encodeToPacket(
    input: CharSequence,
    fromIndex: Int = 0,
    toIndex: Int = input.length
): ByteReadPacket {
    val builder = BytePacketBuilder()
    try {
        encodeInto(builder, input, fromIndex, toIndex)
        return builder.M()
    } catch (t: Throwable) {
        // The builder is released only on failure, and the same exception is rethrown.
        builder.release()
        throw t
    }
}

/**
 * Flush this encoder into [dst].
 */
private fun CharsetEncoder.flushEncoder(dst: Buffer): Int {
    // This loop ends only when CharsetJVMKt.e returns true. Otherwise the counter keeps growing and another
    // buffer is requested from dst.
    var current = UnsafeKt.d(dst, 1, null)
    var charactersEncoded = 1
    var totalCharactersEncoded = 0
    try {
        while (true) {
            val before = current.g() - current.k()
            val endOfInput = CharsetJVMKt.e(this, current)
            val after = current.g() - current.k()
            charactersEncoded = if (endOfInput) 0 else charactersEncoded + 1
            totalCharactersEncoded += before - after
            if (charactersEncoded <= 0) return totalCharactersEncoded
            current = UnsafeKt.d(dst, 1, current)
        }
    } finally {
        // dst.b() runs in finally, so it is called on both normal return and exception.
        dst.b()
    }
}

/**
 * Encode [input] text into [destination].
 * @param fromIndex first character to be encoded.
 * @param toIndex first character that should not be encoded.
 */
public fun CharsetEncoder.encodeInto(
    destination: Buffer,
    input: CharSequence,
    fromIndex: Int,
    toIndex: Int
): Int {
    // An empty or reversed range returns 0 without taking a buffer or flushing the encoder.
    if (fromIndex >= toIndex) return 0

    var totalCharactersEncoded = 0
    var charactersEncoded = fromIndex
    var current = UnsafeKt.d(destination, 1, null)
    try {
        while (true) {
            val before = current.g() - current.k()
            val remainingCharacters = CharsetJVMKt.f(this, input, charactersEncoded, toIndex, current)
            val after = current.g() - current.k()

            // A negative result from CharsetJVMKt.f throws IllegalStateException.
            check(remainingCharacters >= 0)

            // The input position advances by the returned count. For example, position 3 and a
            // result of 5 gives 8.
            charactersEncoded += remainingCharacters
            totalCharactersEncoded += before - after

            // 0 ends the loop. A zero result asks for 8, so the next buffer has room for progress.
            val bufferRequestSize = when {
                charactersEncoded >= toIndex -> 0
                // nothing fitted into the current buffer: ask for a bigger one
                remainingCharacters == 0 -> 8
                else -> 1
            }

            if (bufferRequestSize <= 0) break

            current = UnsafeKt.d(destination, bufferRequestSize, current)
        }
    } finally {
        destination.b()
    }

    // The flush runs only after the whole range is consumed, and its count is added to the total.
    return totalCharactersEncoded + flushEncoder(destination)
}

/**
 * Capacity hint for reading this input: the packet's own size for a packet, at least 16 otherwise.
 */
public fun Input.sizeHint(): Long {
    // A packet reports its own size, even when that is below 16.
    if (this is ByteReadPacket) return G()

    return G().coerceAtLeast(16L)
}
