package bookingdomain

/**
 * A booking made now in the main flow.
 */
data object NewBookingParams : BookingInitializationParams
