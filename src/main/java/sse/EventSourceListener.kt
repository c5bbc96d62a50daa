package sse

import okhttp3.Response

/**
 * Listener for receiving events from an [EventSource].
 */
abstract class EventSourceListener {
    /**
     * Invoked when the event source is opened. Does nothing by default.
     */
    open fun onOpen(eventSource: EventSource, response: Response) { }

    /**
     * Invoked when an event is read from the event stream.
     */
    abstract fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String)

    /**
     * Invoked when the event source has reached an end state and no more events will be sent.
     */
    abstract fun onClosed(eventSource: EventSource)

    /**
     * Invoked when the event source fails. Both [t] and [response] may be null.
     */
    abstract fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?)
}
