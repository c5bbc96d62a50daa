/*
 * Event carrying a payment state change; unlike the status events, it does not implement
 * BookingState.
 */
package app.booking.state

import payment2.PaymentState
import search.params.SearchVariantBase

data class PaymentChanged(val paymentEvent: PaymentState) : SearchVariantBase()
