/*
 * Shared BoundedPool of 4096-byte arrays, built with capacity 128.
 */
package buffer.pool

private const val POOL_SIZE: Int = 128
private const val BUFFER_SIZE: Int = 4096

internal val byteArrayPool: ObjectPool<ByteArray> = object : BoundedPool<ByteArray>(POOL_SIZE) {

    override fun create(): ByteArray = ByteArray(BUFFER_SIZE)
}
