/*
 * Holds one booking state as read-only properties: booking metadata, requirements, the itinerary
 * with its codes and record vehicles, and the search request, with no fares, passengers, contact
 * details or payment data. Every constructor parameter overrides a property declared by one of the
 * four implemented interfaces, so code written against BookingStateJson or a With… interface can
 * read this object without knowing its concrete class.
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
 * Only bookingExpiresAt, tripMetric, availableDocumentTypes and orderNumber may be null, and no
 * parameter has a default, so every argument must be passed. orderNumber is String? here but
 * String in SeatsReservedStateJson, so the member it overrides must allow null.
 */
class SearchingFareStateJson(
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
    override val orderNumber: String?,
) : BookingStateJson, WithBookingInfoJson, WithItineraryJson, WithItineraryLocalizationJson
