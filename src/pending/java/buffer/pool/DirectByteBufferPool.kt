/*
 * Pool of direct ByteBuffers that all share one size given at construction.
 */
package buffer.pool

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class DirectByteBufferPool(
    capacity: Int,
    private val bufferSize: Int
) : BoundedPool<ByteBuffer>(capacity) {

    override fun reset(instance: ByteBuffer) = instance.apply {
        clear()
        order(ByteOrder.BIG_ENDIAN)
    }

    override fun create(): ByteBuffer = ByteBuffer.allocateDirect(bufferSize)!!

    /**
     * Either failed check throws IllegalStateException for a wrong-size or heap buffer.
     */
    override fun validate(instance: ByteBuffer) {
        check(instance.capacity() == bufferSize)
        check(instance.isDirect)
    }
}
