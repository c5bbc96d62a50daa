/*
 * Merges order data, trip segments and split source into one booking view.
 */
package app.booking.view

import ru.zenvinex.api.booking.model.SplitSource

interface FullBooking : BookingOrder, TripSegments, SplitSource
