package booking3

/**
 * The constructor is private, so no code outside this class can create a token.
 */
class BookingToken2 private constructor(private val bookingToken: String)
