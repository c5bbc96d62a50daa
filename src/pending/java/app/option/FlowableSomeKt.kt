package app.option

import qg.o_2

/**
 * Keeps only the [Some] items and emits their values.
 */
fun <T> o_2<out Option<T>>.unwrapSome(): o_2<T> {
    // The cast to T is unchecked because of erasure, so a wrong element type surfaces only
    // downstream.
    return K0(Some::class.java)
            .E0 { it.requireValue() as T }
}
