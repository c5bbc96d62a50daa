package app.util4

/**
 * The value of a [Outcome.Success], or null for every other outcome (loading, empty, failure).
 */
fun <T> Outcome<T>.getOrNull(): T? = if (this is Outcome.Success) value else null
