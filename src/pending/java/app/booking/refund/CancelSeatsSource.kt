package app.booking.refund

import qg.o_2

/**
 * Emits whether seats of the current booking can be cancelled.
 */
interface CancelSeatsSource : () -> o_2<Boolean>
