package booking.network.service

/**
 * Thrown inside the booking services when the server keeps answering with an unfinished state.
 */
internal class ServiceException : Exception()
