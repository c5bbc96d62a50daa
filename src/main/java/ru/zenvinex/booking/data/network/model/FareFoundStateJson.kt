package ru.zenvinex.booking.data.network.model

import java.util.Date
import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.api.booking.model.stepone.RequirementsJson
import ru.zenvinex.booking.data.network.model.avia_fares.WithAviaFaresJson
import ru.zenvinex.booking.data.network.model.booking.AcceptableDocumentsJson
import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson
import ru.zenvinex.booking.data.network.model.booking.PriceAtSearchJson
import ru.zenvinex.booking.data.network.model.booking.SearchRequestInfoJson
import ru.zenvinex.booking.data.network.model.booking.WithBookingInfoJson
import ru.zenvinex.booking.data.network.model.itinerary.CodesJson
import ru.zenvinex.booking.data.network.model.itinerary.ItinerarySegmentJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryLocalizationJson
import ru.zenvinex.core.main.model.BookingToken

/**
 * The fares found for a booking. The fare search answers without some booking info, so the
 * booking state store fills those (the var properties) from the created booking it replaces.
 */
class FareFoundStateJson(
    override val action: BookingStatusJson,
    override val fareVariants: List<List<FareVariantJson>>,
    override var token: BookingToken,
    override val currency: String,
    override val country: String,
    override val lang: String,
    override var ancOrderToken: String,
    override val firstOrder: Boolean,
    override val currencyRate: Long,
    override val bookingExpiresAt: Date?,
    override var bonusUsageAllowed: Boolean,
    override var bonusTicketRewardAllowed: Boolean,
    override val priceAtSearch: PriceAtSearchJson?,
    override var requirements: RequirementsJson,
    override val tripMetric: List<Int>?,
    override val itinerary: List<ItinerarySegmentJson>,
    override val abroad: Boolean,
    override var externalFlight: Boolean,
    override var recordVehicles: List<WithItineraryJson.RecordVehicleJson>,
    override val codes: CodesJson,
    override val search: SearchRequestInfoJson,
    override var availableDocumentTypes: AcceptableDocumentsJson?,
    override var allianceAirlines: List<String>,
    override var platingCarrier: String,
    override val orderNumber: String?,
) : BookingStateJson, WithBookingInfoJson, WithItineraryJson, WithItineraryLocalizationJson,
    WithAviaFaresJson
