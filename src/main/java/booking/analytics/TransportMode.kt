package booking.analytics

/**
 * The kind of transport as the booking analytics events name it.
 */
enum class TransportMode(val value: String) {
    AVIA("avia"),
    TRAIN("train"),
    COMMON("common");

    val transportName: String
        get() = value
}
