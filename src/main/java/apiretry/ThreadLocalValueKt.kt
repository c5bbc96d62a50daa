package apiretry

/**
 * Предоставляет доступ к значению, локальному для каждого потока.
 */
fun <T : Any> threadLocalValue(factory: () -> T): ReadOnlyProvider<T> {
    // The T : Any bound keeps the factory non-null, so the check in get() does not trip.
    return ThreadLocalValue(factory)
}
