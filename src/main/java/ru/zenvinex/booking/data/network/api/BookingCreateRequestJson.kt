package ru.zenvinex.booking.data.network.api

import app.tracking.AuthToken

/**
 * Creates a booking from a search variant (v4/booking/create_from_iss.json).
 */
class BookingCreateRequestJson(
    val authToken: AuthToken?,
    val ticket: TicketJson,
    val childrenAges: List<Int>,
    val customerModel: RequestCustomerModelJson,
    val localizations: RequestOptionsJson,
    val projectCode: String,
    val projectVersion: String,
) {
    /**
     * The chosen search variant and the marketing marks the search came with.
     */
    class TicketJson(
        val searchVariantId: String,
        val agentId: String,
        val agentSubId: String,
        val marker: String?,
        val utmSource: String?,
        val utmMedium: String?,
        val utmCampaign: String?,
        val utmTerm: String?,
        val utmContent: String?,
    )
}
