package booking.analytics

import java.io.Serializable

/**
 * The payment of an order as analytics reports it: the total, its currency and the rate to roubles.
 */
data class PaymentAnalyticsParams(
    val orderTotal: Double,
    val currencyToRub: Double,
    val currency: String,
) : Serializable {

    /** The rate to roubles, under the name the order events read. */
    val rubAmount: Double
        get() = currencyToRub
}
