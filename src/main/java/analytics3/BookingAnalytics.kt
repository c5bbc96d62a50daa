/*
 * Sends the start, error and success events of fetching a booking. Start and error carry only the
 * order token, while success sends the caller's map.
 */
package analytics3

import analytics.Analytics

internal fun Analytics.sendGetBookingStart(orderToken: String) {
    sendEvent("orders.order.get_booking.start", mapOf("token" to orderToken))
}

internal fun Analytics.sendGetBookingError(orderToken: String) {
    sendEvent("orders.order.get_booking.error", mapOf("token" to orderToken))
}

internal fun Analytics.sendGetBookingSuccess(params: Map<String, Any?>) {
    sendEvent("orders.order.get_booking.success", params)
}
