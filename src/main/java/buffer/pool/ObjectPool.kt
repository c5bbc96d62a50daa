/*
 * Pool contract whose close calls dispose, so pools fit Kotlin use blocks.
 */
package buffer.pool

import java.io.Closeable

internal interface ObjectPool<T : Any> : Closeable {

    fun acquire(): T

    fun recycle(instance: T)

    fun dispose()

    override fun close() {
        dispose()
    }
}
