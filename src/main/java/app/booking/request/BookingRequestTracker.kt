/*
 * Holds the latest booking request state and forwards every non-null assignment to the event
 * sender. A Started state for PAYMENT also stamps paymentTime with the current time, and only that
 * setter changes it. The several getters all return the same state.
 */
package app.booking.request

import booking.app.BookingEventStoreHandler
import org.joda.time.DateTime

class BookingRequestTracker(
    private val eventSender: BookingEventStoreHandler,
) {
    var currentState: BookingRequestState? = null
        set(value) {
            // Null is ignored: the previous state stays and nothing is sent.
            value ?: return

            field = value

            if (value is BookingRequestState.Started &&
                value.requestType == BookingRequestType.PAYMENT
            ) {
                paymentTime = DateTime.now()
            }

            eventSender.send(value)
        }

    fun getState(): BookingRequestState? = currentState

    /** The last request state, as the payment steps and the online registration replay it. */
    fun currentEvent(): BookingRequestState? = currentState
    fun viewState(): BookingRequestState? = currentState
    fun get(): BookingRequestState? = currentState

    val state: BookingRequestState?
        @JvmName("stateValue") get() = currentState

    fun setState(value: BookingRequestState?) {
        currentState = value
    }

    var paymentTime: DateTime? = null
        private set
}
