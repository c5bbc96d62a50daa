package app.search3

/**
 * Exception to be thrown when a trip has no concrete destination.
 */

object InvalidSegmentException : Throwable()
