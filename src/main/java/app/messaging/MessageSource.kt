/*
 * Exposes a stream of non-null messages as an RxJava Observable.
 */
package app.messaging

import app.result.GeneratedMarker
import io.reactivex.rxjava3.core.Observable

@GeneratedMarker
interface MessageSource<T : Any> {

    fun getObservable(): Observable<T>
}
