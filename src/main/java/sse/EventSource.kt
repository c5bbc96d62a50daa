package sse

import okhttp3.Request

/**
 * A server-sent event source.
 *
 * Create instances of this interface using an [EventSource.EventSourceFactory].
 */
interface EventSource {
    /**
     * Builds an event source for the request and reports its events to the listener.
     */
    fun interface EventSourceFactory {
        fun connect(request: Request, listener: EventSourceListener): EventSource
    }
}
