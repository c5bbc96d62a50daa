/*
 * Exposes a state stream and derives changes from it by dropping consecutive equal values with
 * distinctUntilChanged, so repeats of the current state are not re-emitted.
 */
package app.locale2

import io.reactivex.rxjava3.core.Observable

interface DistinctSource<T> : Gender<T> {

    val changes: Observable<T> get() = Helper.distinctChanges(this)

    val state: Observable<T>

    object Helper {
        @JvmStatic
        fun <T> distinctChanges(source: DistinctSource<T>): Observable<T> {
            val result = source.state.distinctUntilChanged()
            return result
        }
    }

}
