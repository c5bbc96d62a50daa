/*
 * Holds a second booking state as read-only constructor properties that override members of
 * BookingStateJson and three With interfaces. It shares most fields with ReservingSeatsStateJson,
 * so code reading those fields through the common interfaces handles both states alike.
 */
package ru.zenvinex.booking.data.network.model

import java.util.Date

import ru.zenvinex.booking.data.network.model.booking.AcceptableDocumentsJson
import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson
import ru.zenvinex.api.booking.model.stepone.RequirementsJson
import ru.zenvinex.booking.data.network.model.booking.SearchRequestInfoJson
import ru.zenvinex.booking.data.network.model.booking.WithBookingInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.CodesJson
import ru.zenvinex.booking.data.network.model.itinerary.ItinerarySegmentJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryLocalizationJson
import ru.zenvinex.core.main.model.BookingToken

/**
 * Unlike ReservingSeatsStateJson, this class has no fareVariants or priceAtSearch and does not
 * implement WithAviaFaresJson, so it cannot be passed where fare data is expected. It also lets
 * orderNumber be null, alongside bookingExpiresAt, tripMetric and availableDocumentTypes. Equality
 * is by identity.
 */
class SearchingFareFaultStateJson(
    override val action: BookingStatusJson,
    override val token: BookingToken,
    override val currency: String,
    override val country: String,
    override val lang: String,
    override val ancOrderToken: String,
    override val firstOrder: Boolean,
    override val currencyRate: Long,
    override val bookingExpiresAt: Date?,
    override val bonusUsageAllowed: Boolean,
    override val bonusTicketRewardAllowed: Boolean,
    override val requirements: RequirementsJson,
    override val tripMetric: List<Int>?,
    override val itinerary: List<ItinerarySegmentJson>,
    override val abroad: Boolean,
    override val externalFlight: Boolean,
    override val recordVehicles: List<WithItineraryJson.RecordVehicleJson>,
    override val codes: CodesJson,
    override val search: SearchRequestInfoJson,
    override val availableDocumentTypes: AcceptableDocumentsJson?,
    override val allianceAirlines: List<String>,
    override val platingCarrier: String,
    override val orderNumber: String?
) : BookingStateJson, WithItineraryJson, WithItineraryLocalizationJson,
    WithBookingInfoJson
