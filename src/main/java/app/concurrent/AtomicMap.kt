package app.concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Map of keys to values kept as an immutable snapshot in a volatile field.
 * Only [lookup] is supported.
 */
class AtomicMap<K : Any, V : Any> {
    /**
     * Typed Any so its declared field type matches the Any::class.java the updater uses.
     */
    @Volatile
    private var current: Any = emptyMap<K, V>()

    @Suppress("UNCHECKED_CAST")
    fun lookup(key: K): V? = (current as Map<K, V>)[key]

    companion object {
        /**
         * The field name and type must match current exactly, or newUpdater throws.
         */
        private val currentUpdater = AtomicReferenceFieldUpdater.newUpdater(
            AtomicMap::class.java,
            Any::class.java,
            "current"
        )
    }
}
