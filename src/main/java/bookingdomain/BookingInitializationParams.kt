package bookingdomain

/**
 * What the payment step was opened for: a booking made now in the main flow, or an existing one
 * opened again.
 */
sealed interface BookingInitializationParams
