/*
 * Bundles booking status flags, a timer range, a search variant and connectivity into one
 * immutable snapshot.
 */
package app.booking.status

import search.params.SearchVariantBase

internal data class StatusEvent(
	val isIssuing: Boolean,
	val isChecking: Boolean,
	val isLoading: Boolean,
	val timerEvent: TimerEvent,
	val bookingEvent: SearchVariantBase,
	val isOrderActual: Boolean,
	val isNetworkConnected: Boolean,
)
