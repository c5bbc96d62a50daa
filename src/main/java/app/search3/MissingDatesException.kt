package app.search3

/**
 * Exception to be thrown when dates are missing.
 */

object MissingDatesException : Throwable()
