/*
 * Turns a booking status into the lowercase string that the booking analytics events send under
 * "state". The when has no else branch, so adding a status to the enum stops compilation until it
 * is mapped here. Most strings match the constant name, but a few do not, so the enum name cannot
 * stand in for these values.
 */
package app.analytics.booking

import app.booking.state.Booking

object BookingStatusMapper {
    fun toStatusName(bookingStatus: Booking.BookingStatus): String {
        return when (bookingStatus) {
            Booking.BookingStatus.CREATED -> "created"
            Booking.BookingStatus.SEARCHING_FARE_FAULT -> "searching_fare_fault"
            Booking.BookingStatus.FARE_FOUND -> "fare_found"
            Booking.BookingStatus.RESERVING_SEATS_FAULT -> "reserving_seats_fault"
            Booking.BookingStatus.SEATS_RESERVED -> "seats_reserved"
            Booking.BookingStatus.BOOKING_FAULT -> "booking_fault"
            Booking.BookingStatus.BOOKED -> "booked"
            // Sent as "payment_error", not "payment_fault".
            Booking.BookingStatus.PAYMENT_FAULT -> "payment_error"
            Booking.BookingStatus.ISSUING -> "issuing"
            Booking.BookingStatus.PAYMENT_COMPLETED -> "payment_completed"
            Booking.BookingStatus.ISSUING_FAULT -> "issuing_fault"
            // ISSUED is reported as "completed" and CANCELLED (next line) as "canceled".
            Booking.BookingStatus.ISSUED -> "completed"
            Booking.BookingStatus.CANCELLED -> "canceled"
            Booking.BookingStatus.POSTPROCESSING -> "postprocessing"
        }
    }
}
