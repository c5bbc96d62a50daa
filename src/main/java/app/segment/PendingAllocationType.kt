package app.segment

/**
 * The seat allocation a segment can switch to: picking seats on the carriage map or by
 * parameters. [first] marks the first segment of the trip, whose own selection decides.
 */
sealed class PendingAllocationType {
    abstract val first: Boolean

    data class OnMap(override val first: Boolean) : PendingAllocationType()

    data class ByParams(override val first: Boolean) : PendingAllocationType()
}
