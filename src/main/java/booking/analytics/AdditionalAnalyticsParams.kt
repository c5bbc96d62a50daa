package booking.analytics

import java.io.Serializable

/**
 * The rest of an order that analytics reports: the carrier, the kind of fare, the services bought
 * on demand, the bonuses spent and the payment type.
 */
data class AdditionalAnalyticsParams(
    val platingCarrier: String?,
    val isSmartSplit: Boolean,
    val isCharter: Boolean,
    val isSpecialFare: Boolean,
    val isPartial: String?,
    val serviceByDemand: List<Serializable>?,
    val bonusPaidAmount: Long,
    val paymentType: String?,
) : Serializable
