package app.option

import io.reactivex.rxjava3.core.Observable

/**
 * Keeps only the [Some] items and emits their values.
 */
fun <T> Observable<out Option<T>>.unwrapSome(): Observable<T> {
    // The cast to T is unchecked because of erasure, so a wrong element type surfaces only
    // downstream.
    return ofType(Some::class.java)
            .map { it.requireValue() as T }
}
