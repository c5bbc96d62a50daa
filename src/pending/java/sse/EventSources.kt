/*
 * Builds server-sent event sources on OkHttp. newFactory returns a factory whose connect makes
 * sure the request asks for an event stream. It then wraps the request and listener in OkHttp's
 * RealEventSource and starts it on the given client.
 */
package sse

import okhttp3.Request
import okhttp3.OkHttpClient
import okhttp3.internal.sse.RealEventSource

/**
 * Helper functions for creating [EventSource].
 */
object EventSources {
    @JvmStatic
    fun newFactory(client: OkHttpClient): EventSource.EventSourceFactory {
        return EventSource.EventSourceFactory { request, listener ->
            createEventSource(client, request, listener)
        }
    }

    private fun createEventSource(
        client: OkHttpClient,
        request: Request,
        listener: EventSourceListener
    ): EventSource {
        var eventSourceRequest = request
        // An Accept header already set by the caller is kept unchanged; the event-stream type is
        // added only when the header is absent.
        if (request.header("Accept") == null) {
            eventSourceRequest = request.newBuilder()
                .addHeader("Accept", "text/event-stream")
                .build()
        }
        val eventSource = RealEventSource(eventSourceRequest, listener)
        eventSource.connect(client)
        return eventSource
    }
}
