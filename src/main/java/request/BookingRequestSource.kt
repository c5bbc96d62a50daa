package request

/**
 * The booking request source of the booking graph (AppComponent.getBookingRequestSource), handed out by the booking flow's activity graph; no caller reads a member of it.
 */
interface BookingRequestSource
