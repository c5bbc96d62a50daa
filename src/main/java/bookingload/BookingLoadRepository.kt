package bookingload

/**
 * The booking load repository of the booking graph (AppComponent.getBookingLoadRepository), handed out by the booking flow's activity graph; no caller reads a member of it.
 */
interface BookingLoadRepository
