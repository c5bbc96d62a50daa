/*
 * Wraps a RecordFares value behind protected hooks: ticketState, fares, aviaFares and
 * getTicketState() all call loadTicketState() on each read, setTicketState() passes a non-null
 * value to applyTicketState(), and refreshTicketState() calls onRefreshTicketState(), so
 * subclasses decide storage and reload.
 */
package app.checkout

import fares.RecordFares

abstract class TicketStateHolder {

    protected abstract fun loadTicketState(): RecordFares?

    protected abstract fun applyTicketState(value: RecordFares)

    protected abstract fun onRefreshTicketState()

    val ticketState: RecordFares?
        @JvmName("ticketStateValue") get() = getTicketState()

    /** The fares of the booking, as the fares screen reads them. */
    val fares: RecordFares?
        get() = getTicketState()
    val aviaFares: RecordFares?
        get() = getTicketState()

    fun getTicketState(): RecordFares? {
        return loadTicketState()
    }

    fun refreshTicketState() {
        onRefreshTicketState()
    }

    fun setTicketState(value: RecordFares) {
        applyTicketState(value)
    }
}
