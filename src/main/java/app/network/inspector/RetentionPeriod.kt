/*
 * Enumerates four retention lengths, from ONE_HOUR up to FOREVER.
 */
package app.network.inspector

enum class RetentionPeriod {
    ONE_HOUR,
    ONE_DAY,
    ONE_WEEK,
    FOREVER
}
