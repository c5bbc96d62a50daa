package collections

/**
 * The collection itself, or null when it holds nothing.
 */
fun <T : Collection<*>> T.nullIfEmpty(): T? = ifEmpty { null }
