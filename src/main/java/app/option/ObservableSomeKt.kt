package app.option

import io.reactivex.rxjava3.core.Maybe

/**
 * Keeps only the [Some] items and emits their values.
 */
fun <T> Maybe<out Option<T>>.unwrapSome(): Maybe<T> {

    // The trailing cast only restates the element type as T; erasure means it is unchecked at
    // runtime.
    return this
            .ofType(Some::class.java)
            .map { it.requireValue() }
            .let { o -> o as Maybe<T>  }
}
