package app.result

/**
 * Thrown where a result cannot be produced, such as a list delegate that was given no way to
 * create its view holder.
 */
class ResultException(message: String) : RuntimeException(message)
