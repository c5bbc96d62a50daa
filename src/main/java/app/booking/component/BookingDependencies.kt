/*
 * Declares the one repository that the booking component's dependencies must supply.
 */
package app.booking.component

import search.history.SearchHistoryRepository

interface BookingDependencies {
    val searchRequestInfo: SearchHistoryRepository
}
