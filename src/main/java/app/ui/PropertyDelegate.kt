package app.ui

import kotlin.Lazy
import kotlin.reflect.KProperty

/**
 * A is the owner type. The value comes back wrapped in Lazy<T> rather than as a bare T.
 */
interface PropertyDelegate<A, T> {

    fun getValue(thisRef: A, prop: KProperty<*>): Lazy<T>

}
