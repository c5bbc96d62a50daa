/*
 * Lets code read the token, currency and other booking-wide fields from any state class that
 * implements it, whatever the state is.
 */
package ru.zenvinex.booking.data.network.model.booking

import java.util.Date
import ru.zenvinex.api.booking.model.stepone.RequirementsJson
import ru.zenvinex.core.main.model.BookingToken

/**
 * The booking's own data, which every booking state carries.
 */
interface WithBookingInfoJson {
    val token: BookingToken
    val currency: String
    val country: String
    val lang: String
    val ancOrderToken: String
    val firstOrder: Boolean
    val currencyRate: Long
    /**
     * Null when the response gives no expiry time.
     */
    val bookingExpiresAt: Date?
    val bonusUsageAllowed: Boolean
    val bonusTicketRewardAllowed: Boolean
    val requirements: RequirementsJson
    val search: SearchRequestInfoJson
    /**
     * Null when absent; each flag inside may also be null.
     */
    val availableDocumentTypes: AcceptableDocumentsJson?
    val allianceAirlines: List<String>
    val platingCarrier: String
    val orderNumber: String?
}
