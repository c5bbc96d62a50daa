package bookingload

/**
 * The booking load state of the booking graph (AppComponent.getBookingLoadState), handed out by the booking flow's activity graph; no caller reads a member of it.
 */
interface BookingLoadState
