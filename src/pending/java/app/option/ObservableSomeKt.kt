package app.option

import qg.j_2

/**
 * Keeps only the [Some] items and emits their values.
 */
fun <T> j_2<out Option<T>>.unwrapSome(): j_2<T> {

    // The trailing cast only restates the element type as T; erasure means it is unchecked at
    // runtime.
    return this
            .D(Some::class.java)
            .z { it.requireValue() }
            .let { o -> o as j_2<T>  }
}
