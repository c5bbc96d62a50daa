/*
 * Exposes a value through get() and lets it serve as a read-only property delegate.
 */
package apiretry

import kotlin.reflect.KProperty

interface ReadOnlyProvider<T> {

    operator fun getValue(any: Any?, property: KProperty<*>): T {
        return get()
    }

    fun get(): T
}
