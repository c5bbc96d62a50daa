package app.locale2

import io.reactivex.rxjava3.core.Observable

/**
 * A stored value that also streams its values ([state]); [changes] skips repeats of the same
 * value.
 */
interface DistinctSource<T : Any> : MutableState<T> {

    val state: Observable<T>

    val changes: Observable<T>
        get() = state.distinctUntilChanged()
}

/**
 * Flips a stored flag; a flag that was never set stays unset.
 */
fun MutableState<Boolean>.toggle() {
    update { !it }
}
