/*
 * Groups the optional ticket, order, payment and additional analytics parameter sets into one
 * Serializable value, with each set defaulting to null.
 */
package booking.analytics

import java.io.Serializable

data class BaseTicketAnalyticsParams(
    val ticketAnalyticsParams: TicketAnalyticsParams? = null,
    val orderAnalyticsParams: OrderAnalyticsParams? = null,
    val paymentAnalyticsParams: PaymentAnalyticsParams? = null,
    val additionalAnalyticsParams: AdditionalAnalyticsParams? = null,
): Serializable
