package app.refund.state

/**
 * Holds a passenger's direction and name, and recordLocator may be null.
 */
data class SummaryPassengerState(
    val direction: String,
    val name: String,
    val recordLocator: String?,
)
