package ru.zenvinex.core.main.utils

/**
 * Null checks under the names their callers use: the search filters treat an unset (null) date
 * bound as no bound, and the result cards show only a transport kind that is there.
 */
object RoundTripUtils {

    /** True when the value is unset (null). */
    fun isRoundTrip(value: Any?): Boolean = value == null

    /** True when the value is set (not null). */
    fun isValid(value: Any?): Boolean = value != null

    /** True when the service is there (not null), so its row is shown. */
    fun isAvailable(value: Any?): Boolean = value != null
}
