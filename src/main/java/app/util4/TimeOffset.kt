package app.util4

sealed interface TimeOffset {
    /**
     * Hours are always positive. The subtype gives the direction.
     */
    class Ahead(val offsetInHours: Int) : TimeOffset
    class Behind(val offsetInHours: Int) : TimeOffset
    data object Same : TimeOffset
}
