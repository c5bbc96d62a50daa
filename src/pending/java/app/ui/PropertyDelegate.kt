package app.ui

import app.result.k_2
import kotlin.reflect.KProperty

/**
 * A is the owner type. The value comes back wrapped in k_2<T> rather than as a bare T.
 */
interface PropertyDelegate<A, T> {

    fun getValue(thisRef: A, prop: KProperty<*>): k_2<T>

}
