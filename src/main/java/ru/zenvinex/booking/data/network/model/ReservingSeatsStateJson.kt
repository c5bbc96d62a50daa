/*
 * Holds one booking state as a set of read-only constructor properties. Each property overrides a
 * member of BookingStateJson or one of the four With interfaces, so callers can read the same
 * object as a general booking state or through its itinerary, localization, fare or booking-info
 * interface. The class has no logic or mutable state of its own.
 */
package ru.zenvinex.booking.data.network.model

import java.util.Date

import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.booking.data.network.model.avia_fares.WithAviaFaresJson
import ru.zenvinex.booking.data.network.model.booking.AcceptableDocumentsJson
import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson
import ru.zenvinex.booking.data.network.model.booking.PriceAtSearchJson
import ru.zenvinex.api.booking.model.stepone.RequirementsJson
import ru.zenvinex.booking.data.network.model.booking.SearchRequestInfoJson
import ru.zenvinex.booking.data.network.model.booking.WithBookingInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.CodesJson
import ru.zenvinex.booking.data.network.model.itinerary.ItinerarySegmentJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryLocalizationJson
import ru.zenvinex.core.main.model.BookingToken

/**
 * As a plain class rather than a data class, instances compare by identity and have no generated
 * copy or componentN functions. Only bookingExpiresAt, priceAtSearch, tripMetric and
 * availableDocumentTypes may be null, and orderNumber is non-null here. fareVariants is a list of
 * lists, and nothing in this class ties its outer size to the length of itinerary.
 */
class ReservingSeatsStateJson(
    override val action: BookingStatusJson,
    override val fareVariants: List<List<FareVariantJson>>,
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
    override val priceAtSearch: PriceAtSearchJson?,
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
    override val orderNumber: String
) : BookingStateJson, WithItineraryJson, WithItineraryLocalizationJson,
    WithAviaFaresJson, WithBookingInfoJson
