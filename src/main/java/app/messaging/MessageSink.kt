/*
 * Receives messages of a non-null type through a single invoke() call.
 */
package app.messaging

import app.result.GeneratedMarker

@GeneratedMarker
interface MessageSink<T : Any> {

    fun invoke(message: T)
}
