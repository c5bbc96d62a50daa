package app.segment

/**
 * The seat allocation a segment can switch to: picking seats on the carriage map or by
 * parameters. [first] marks the first segment of the trip, whose own selection decides.
 */
sealed class PendingAllocationType {
    abstract val first: Boolean

    // Only the first segment's switcher changes the type; the others show the first one's.
    val isSwitchable: Boolean get() = first

    data class OnMap(override val first: Boolean) : PendingAllocationType()

    data class ByParams(override val first: Boolean) : PendingAllocationType()
}
