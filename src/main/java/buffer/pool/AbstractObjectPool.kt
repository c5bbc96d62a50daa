/*
 * Base pool whose recycle and dispose do nothing, so subclasses supply only acquire.
 */
package buffer.pool

internal abstract class AbstractObjectPool<T : Any> : ObjectPool<T> {
    override fun recycle(instance: T) = Unit

    override fun dispose() = Unit
}
