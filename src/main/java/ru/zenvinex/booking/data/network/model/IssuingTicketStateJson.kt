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
import ru.zenvinex.booking.data.network.model.contact_details.ContactDetailsJson
import ru.zenvinex.booking.data.network.model.contact_details.WithContactDetailsJson
import ru.zenvinex.booking.data.network.model.insurance.InsuranceJson
import ru.zenvinex.booking.data.network.model.insurance.WithInsuranceJson
import ru.zenvinex.booking.data.network.model.itinerary.CodesJson
import ru.zenvinex.booking.data.network.model.itinerary.ItinerarySegmentJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryJson
import ru.zenvinex.booking.data.network.model.itinerary.WithItineraryLocalizationJson
import ru.zenvinex.booking.data.network.model.passengers_group.PassengerJson
import ru.zenvinex.booking.data.network.model.passengers_group.WithPassengersGroupJson
import ru.zenvinex.booking.data.network.model.payment.PaymentJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeJson
import ru.zenvinex.booking.data.network.model.payment.PaymentTypeOptionsJson
import ru.zenvinex.booking.data.network.model.payment.WithPaymentJson
import ru.zenvinex.booking.data.network.model.payment.WithPaymentOptionsJson
import ru.zenvinex.booking.data.network.model.quote_detals.WithQuoteDetailsJson
import ru.zenvinex.booking.data.network.model.vip_product.VipStatusJson
import ru.zenvinex.booking.data.network.model.vip_product.WithVipProductJson
import ru.zenvinex.core.main.model.BookingToken

/**
 * The ticket is paid and being issued.
 */
class IssuingTicketStateJson(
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
    override val details: ContactDetailsJson,
    override val insurance: InsuranceJson,
    override val tripMetric: List<Int>?,
    override val itinerary: List<ItinerarySegmentJson>,
    override val abroad: Boolean,
    override val externalFlight: Boolean,
    override val recordVehicles: List<WithItineraryJson.RecordVehicleJson>,
    override val codes: CodesJson,
    override val passengers: List<PassengerJson>,
    override val payment: PaymentJson,
    override val paymentTypesOptions: Map<PaymentTypeJson, PaymentTypeOptionsJson>,
    override val availablePaymentTypes: List<PaymentTypeJson>,
    override val recordQuoteDetails: List<List<WithQuoteDetailsJson.RecordFareQuoteDetailsJson>>,
    override val vipStatus: VipStatusJson?,
    override val search: SearchRequestInfoJson,
    override val availableDocumentTypes: AcceptableDocumentsJson?,
    override val allianceAirlines: List<String>,
    override val platingCarrier: String,
    override val orderNumber: String?,
) : BookingStateJson, WithBookingInfoJson, WithItineraryJson,
    WithItineraryLocalizationJson, WithAviaFaresJson, WithQuoteDetailsJson, WithPassengersGroupJson,
    WithContactDetailsJson, WithPaymentOptionsJson, WithPaymentJson, WithInsuranceJson, WithVipProductJson
