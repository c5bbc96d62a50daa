package app.search3

/**
 * Exception to be thrown when a return date is missing.
 */

object MissingReturnDateException : Throwable()
