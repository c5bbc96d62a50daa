package hash.murmur

/**
 * A Kotlin implementation of the Murmur3 x86 32-bit hash function.
 *
 * @param seed An unsigned 32-bit integer seed.
 */
class Murmur3Hasher(
    private val seed: UInt,
) {

    /**
     * The finalization mix; ensures avalanche effect.
     */
    private fun fmix(h: UInt): UInt {
        var h = h

        h = h xor (h shr 16)
        // UInt multiplication wraps modulo 2^32, which the mixing relies on.
        h *= 0x85ebca6bu
        h = h xor (h shr 13)
        h *= 0xc2b2ae35u
        h = h xor (h shr 16)

        return h
    }

    /**
     * Reads four bytes starting from `offset` and make an int, using the
     * little-endian byte order.
     */
    private fun readIntLittleEndian(input: ByteArray, offset: Int): UInt {
        // The caller must ensure offset + 3 is within the array. For example, bytes 01 02 03 04
        // give 0x04030201.
        var k1 = readUnsignedByte(input, offset)
        var k2 = readUnsignedByte(input, offset + 1) shl 8
        var k3 = readUnsignedByte(input, offset + 2) shl 16
        val k4 = readUnsignedByte(input, offset + 3) shl 24

        // Or the bytes together to make the int.
        k1 = k1 or k2 or k3 or k4

        return k1
    }

    /**
     * Reads a single byte from the given offset and returns it as an unsigned
     * int (0-255).
     */
    private fun readUnsignedByte(input: ByteArray, offset: Int): UInt {
        // A byte is signed, from -128 to 127. This converts it to an unsigned value,
        // from 0 to 255.
        val b = input[offset]
        // Keeps the low 8 bits, so the byte -1 becomes 255 rather than a sign-extended value.
        return b.toUByte().toUInt()
    }

    /**
     * Applies the main mixing operations to process a 4-byte block.
     */
    private fun mixK(k: UInt, r: Int, c1: UInt, c2: UInt): UInt {
        var k = k
        k *= c1

        k = k.rotateLeft(r)

        return k * c2
    }

    /**
     * Returns the 32-bit hash using a seed supplied at construction.
     *
     * @param key the key to hash
     * @return the hash of the key based on the seed
     */
    fun hash32(key: ByteArray): Int {
        var h = seed
        val keyLength = key.size
        // Rounds down to a multiple of 4. A 7-byte key gives 4 block bytes and 3 tail bytes.
        val blockLength = keyLength / 4 * 4

        // Body: process the key in 4-byte blocks.
        for (i in 0 until blockLength step 4) {
            // Apply the main mixing operations to process a 32-bit block.
            val blockValue = readIntLittleEndian(key, i)
            val processedBlock = mixK(blockValue, 15, 0xcc9e2d51u, 0x1b873593u)
            h = h xor processedBlock

            h = h.rotateLeft(13)
            h = h * 5u + 0xe6546b64u
        }

        // Tail: mix in the remaining 1-3 bytes.
        val remaining = keyLength - blockLength
        var k1 = 0u
        // These checks cascade, so three tail bytes take all branches. The third byte lands in
        // bits 16 to 23.
        if (remaining == 3) {
            k1 = readUnsignedByte(key, blockLength + 2) shl 16
        }
        if (remaining >= 2) {
            k1 = k1 xor (readUnsignedByte(key, blockLength + 1) shl 8)
        }
        if (remaining >= 1) {
            // An empty or block-aligned key skips this step, and h is only mixed with the length.
            h = h xor mixK(readUnsignedByte(key, blockLength) xor k1, 15, 0xcc9e2d51u, 0x1b873593u)
        }

        // A zero tail mixes in as 0, so only the length separates keys that differ by trailing
        // zero bytes.
        h = h xor keyLength.toUInt()
        h = fmix(h)

        // Reinterprets the bits, so the result can be negative.
        return h.toInt()
    }

    private companion object
}
