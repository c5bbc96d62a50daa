package sse

import em.b0_2
import em.z_2
import rm.a_2

/**
 * Helper functions for creating [EventSource].
 */
object EventSources {
    /**
     * JvmStatic lets Java callers use EventSources.newFactory without going through INSTANCE.
     */
    @JvmStatic
    fun newFactory(client: z_2): EventSource.EventSourceFactory {
        return EventSource.EventSourceFactory { request, listener ->
            createEventSource(client, request, listener)
        }
    }

    private fun createEventSource(
        client: z_2,
        request: b0_2,
        listener: EventSourceListener
    ): EventSource {
        var eventSourceRequest = request
        // A caller's own Accept header is kept; only a missing one becomes text/event-stream.
        if (request.d("Accept") == null) {
            eventSourceRequest = request.i()
                .a("Accept", "text/event-stream")
                .b()
        }
        val eventSource = a_2(eventSourceRequest, listener)
        eventSource.c(client)
        return eventSource
    }
}
