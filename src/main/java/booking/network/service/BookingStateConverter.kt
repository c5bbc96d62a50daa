/*
 * Produces an IssuingTicketStateJson from a TicketBookedStateJson or a PaymentCompletedStateJson
 * by passing each field of the source, by name, to the issuing state's constructor.
 * BookingCheckingNetworkService calls the two public functions and saves the result to the booking
 * store; nothing here reads or writes that store.
 */
package booking.network.service

import ru.zenvinex.booking.data.network.model.IssuingTicketStateJson
import ru.zenvinex.booking.data.network.model.PaymentCompletedStateJson
import ru.zenvinex.booking.data.network.model.TicketBookedStateJson

// Builds the issuing-ticket state from an earlier booking state, carrying over all of its data
internal object BookingStateConverter {

    /**
     * Used by both mapIssuingResponse and checkPaymentCompleted for a booked state; it delegates
     * to copyFromTicketBooked and adds nothing else.
     */
    fun toIssuingTicketFromTicketBooked(json: TicketBookedStateJson): IssuingTicketStateJson {
        return copyFromTicketBooked(json)
    }

    /**
     * Used by mapIssuingResponse for a booking whose payment has completed; it delegates to
     * copyFromPaymentCompleted.
     */
    fun toIssuingTicketFromPaymentCompleted(json: PaymentCompletedStateJson): IssuingTicketStateJson {
        return copyFromPaymentCompleted(json)
    }

    /**
     * Arguments are passed by name, so reordering the constructor's parameters does not break
     * this. Each argument is the source's property value as read, with no conversion. A field
     * added to IssuingTicketStateJson without a default value stops this from compiling until it
     * is mapped here.
     */
    private fun copyFromTicketBooked(json: TicketBookedStateJson): IssuingTicketStateJson {
        return IssuingTicketStateJson(
            action = json.action,
            fareVariants = json.fareVariants,
            token = json.token,
            currency = json.currency,
            country = json.country,
            lang = json.lang,
            ancOrderToken = json.ancOrderToken,
            firstOrder = json.firstOrder,
            currencyRate = json.currencyRate,
            bookingExpiresAt = json.bookingExpiresAt,
            bonusUsageAllowed = json.bonusUsageAllowed,
            bonusTicketRewardAllowed = json.bonusTicketRewardAllowed,
            priceAtSearch = json.priceAtSearch,
            requirements = json.requirements,
            details = json.details,
            insurance = json.insurance,
            tripMetric = json.tripMetric,
            itinerary = json.itinerary,
            abroad = json.abroad,
            externalFlight = json.externalFlight,
            recordVehicles = json.recordVehicles,
            codes = json.codes,
            passengers = json.passengers,
            payment = json.payment,
            paymentTypesOptions = json.paymentTypesOptions,
            availablePaymentTypes = json.availablePaymentTypes,
            recordQuoteDetails = json.recordQuoteDetails,
            vipStatus = json.vipStatus,
            search = json.search,
            availableDocumentTypes = json.availableDocumentTypes,
            allianceAirlines = json.allianceAirlines,
            platingCarrier = json.platingCarrier,
            orderNumber = json.orderNumber
        )
    }

    /**
     * Performs the same mapping as copyFromTicketBooked, field for field, applied to the paid
     * state. The two functions share no code, so a field change in IssuingTicketStateJson has to
     * be made in both.
     */
    private fun copyFromPaymentCompleted(json: PaymentCompletedStateJson): IssuingTicketStateJson {
        return IssuingTicketStateJson(
            action = json.action,
            fareVariants = json.fareVariants,
            token = json.token,
            currency = json.currency,
            country = json.country,
            lang = json.lang,
            ancOrderToken = json.ancOrderToken,
            firstOrder = json.firstOrder,
            currencyRate = json.currencyRate,
            bookingExpiresAt = json.bookingExpiresAt,
            bonusUsageAllowed = json.bonusUsageAllowed,
            bonusTicketRewardAllowed = json.bonusTicketRewardAllowed,
            priceAtSearch = json.priceAtSearch,
            requirements = json.requirements,
            details = json.details,
            insurance = json.insurance,
            tripMetric = json.tripMetric,
            itinerary = json.itinerary,
            abroad = json.abroad,
            externalFlight = json.externalFlight,
            recordVehicles = json.recordVehicles,
            codes = json.codes,
            passengers = json.passengers,
            payment = json.payment,
            paymentTypesOptions = json.paymentTypesOptions,
            availablePaymentTypes = json.availablePaymentTypes,
            recordQuoteDetails = json.recordQuoteDetails,
            vipStatus = json.vipStatus,
            search = json.search,
            availableDocumentTypes = json.availableDocumentTypes,
            allianceAirlines = json.allianceAirlines,
            platingCarrier = json.platingCarrier,
            orderNumber = json.orderNumber
        )
    }
}
