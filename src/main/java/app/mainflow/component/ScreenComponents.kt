/*
 * Exposes the order payment details store and the booking repository to screens as two read-only
 * properties.
 */
package app.mainflow.component

import app.order.domain.BookingRepository
import app.order.domain.OrderPaymentDetailsStore

interface ScreenComponents {
    val orderPaymentDetailsStore: OrderPaymentDetailsStore

    val bookingRepository: BookingRepository
}
