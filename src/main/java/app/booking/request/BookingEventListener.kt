/*
 * Single-method callback taking one booking event per call; callers can pass a lambda.
 */
package app.booking.request

import search.params.SearchVariantBase

fun interface BookingEventListener {
    fun onEvent(event: SearchVariantBase)
}
