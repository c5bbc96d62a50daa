package app.option

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Completes empty unless the item is a [Some], otherwise emits its value.
 */
fun <T> Single<out Option<T>>.unwrapSome(): Maybe<T> {
    // Matches Some of any type argument, since the argument is erased at runtime.
    val isSome: (Option<T>) -> Boolean = { it is Some<*> }
    return filter(isSome)
            .cast(Some::class.java)
            .map { it.requireValue() as T }
}
