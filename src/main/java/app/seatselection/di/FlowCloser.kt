package app.seatselection.di

/**
 * Closes the booking flow (BookingFlowFactory.createFlowCloser, over the flow's navigator).
 */
fun interface FlowCloser {
    fun close()
}
