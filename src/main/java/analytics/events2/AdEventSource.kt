/*
 * Converts raw event source strings to enum constants by exact match; "CUSTOM_APP_EVENTS" gives
 * CUSTOM, and unknown strings give OTHER.
 */
package analytics.events2

enum class AdEventSource {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {
        fun fromRawValue(rawValue: String): AdEventSource = when (rawValue) {
            "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
            "CUSTOM_APP_EVENTS" -> CUSTOM
            else -> OTHER
        }
    }
}
