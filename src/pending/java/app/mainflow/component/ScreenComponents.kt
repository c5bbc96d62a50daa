package app.mainflow.component

import bookingstore.BookingRepository
import bookingstore.OrderPaymentDetailsStore

/**
 * Stores a screen reads for order payment details and booking data.
 */
interface ScreenComponents {
    val orderPaymentDetailsStore: OrderPaymentDetailsStore

    val bookingRepository: BookingRepository
}
