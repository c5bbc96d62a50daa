/*
 * Turns each log call into a LogEvent, reordering the arguments to match the constructor, and
 * passes it to listener; without a listener the event is dropped.
 */
package app.analytics2

import logevents.LogEvent
import logging3.Logger

class CallbackEventSink : Logger {
    private var listener: ((LogEvent) -> Unit)? = null

    override fun log(message: String, label: String?, payload: String?, isPersisted: Boolean, timestamp: Long, id: String) {
        listener?.invoke(LogEvent(
            id,
            label,
            message,
            payload,
            isPersisted,
            timestamp
        ))
    }
}
