package ru.zenvinex.analytics.common

import ru.zenvinex.api.booking.model.Part

/**
 * How the booking flow's analytics write a booking's search.
 */
class MainFlowAnalyticProperties private constructor() {

    companion object {

        /**
         * The route's parts as "departure-arrival", in order and joined by ",": a return trip from
         * MOW to LED gives "MOW-LED,LED-MOW". Null for a search without parts.
         */
        fun formatSearchParts(parts: List<Part>): String? =
            parts.takeIf { it.isNotEmpty() }?.joinToString(",") { "${it.departure}-${it.arrival}" }
    }
}
