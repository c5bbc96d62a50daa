/*
 * Sorts a time span into coarse ranges split at one and five minutes, plus UNKNOWN.
 */
package app.booking.status

internal enum class TimerEvent {
	LESS_THAN_MINUTE,
	LESS_THAN_5_MINUTES,
	MORE_THAN_5_MINUTES,
	UNKNOWN
}
