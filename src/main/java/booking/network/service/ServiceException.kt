package booking.network.service

/**
 * Private to this file, so code outside it cannot throw or catch it.
 */
private class ServiceException : Exception()
