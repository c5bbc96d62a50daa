/*
 * Value-less marker used as BookingFetcher's success type.
 */
package booking.token

internal object EmptyMarker
