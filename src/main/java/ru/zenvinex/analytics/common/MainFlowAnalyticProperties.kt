package ru.zenvinex.analytics.common

import app.payment2.PaymentAdditionalDetails
import java.util.Date
import ru.zenvinex.api.booking.model.Part

/**
 * A booking's properties as the booking flow's analytics send them (toAnalyticProperties), and how
 * they write a booking's search.
 */
class MainFlowAnalyticProperties(
    val token: String?,
    val passengersCount: Int,
    val departTime: Date?,
    val returnTime: Date?,
    val cabin: String,
    val source: String?,
    val mediaSource: String?,
    val beginCity: String,
    val endCity: String,
    val gate: String?,
    val hasTransfer: Boolean,
    val isCharter: Boolean,
    val isSpecialTicket: Boolean,
    val additionalServices: List<PaymentAdditionalDetails>,
    val totalPaid: Number,
    val bonusUsed: Long,
    val rate: Double,
    val adultsCount: Int,
    val childrenCount: Int,
    val infantsCount: Int,
    val routeParts: String?,
    val currency: String,
    val oid: String?,
    val paymentType: String?,
) {

    companion object {

        /**
         * The route's parts as "departure-arrival", in order and joined by ",": a return trip from
         * MOW to LED gives "MOW-LED,LED-MOW". Null for a search without parts.
         */
        fun formatSearchParts(parts: List<Part>): String? =
            parts.takeIf { it.isNotEmpty() }?.joinToString(",") { "${it.departure}-${it.arrival}" }

        /** The same route parts, under the name the booking's analytic properties read. */
        fun mapRouteParts(parts: List<Part>): String? = formatSearchParts(parts)
    }
}
