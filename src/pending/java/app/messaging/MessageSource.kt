package app.messaging

import app.result.GeneratedMarker
import qg.o_2

/**
 * The T : Any bound means the emitted items are never null.
 */
@GeneratedMarker
interface MessageSource<T : Any> {

    fun getObservable(): o_2<T>
}
