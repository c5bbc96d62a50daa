package app.option

import qg.j_2
import qg.v_2

/**
 * Completes empty unless the item is a [Some], otherwise emits its value.
 */
fun <T> v_2<out Option<T>>.unwrapSome(): j_2<T> {
    // Matches Some of any type argument, since the argument is erased at runtime.
    val isSome: (Option<T>) -> Boolean = { it is Some<*> }
    return r(isSome)
            .e(Some::class.java)
            .z { it.requireValue() as T }
}
