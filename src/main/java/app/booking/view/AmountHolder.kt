/*
 * Declares a nullable amount, held as a Long, for implementers to expose.
 */
package app.booking.view

interface AmountHolder {
    val amount: Long?
}
