/*
 * Failure kinds that can be reported, as in BaggagesInfo.error, for payment or booking.
 */
package app.ancillary3

enum class ProcessError(
) {
    PAYMENT_ERROR,
    BOOKING_ERROR,
}
