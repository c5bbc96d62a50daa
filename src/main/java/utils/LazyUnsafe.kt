package utils

/**
 * A lazy value without synchronisation, for values first read on one thread (the main thread).
 */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
