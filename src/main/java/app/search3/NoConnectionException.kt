package app.search3

/**
 * Exception to be thrown when there is no connection.
 */

object NoConnectionException : Throwable()
