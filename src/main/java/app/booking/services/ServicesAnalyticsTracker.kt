/*
 * Turns user actions on booking extras into analytics events posted on an event bus. Most public
 * track methods read the booking currency and work out a price: the caller's value, a zero in that
 * currency, or an insurance total from InsurancePriceHelper. Many also read a selection flag from
 * the cart or the insurance holder, then hand off to one of three private senders. Each sender
 * needs both the extras and baggage holders to hold values, and attaches the cart total from a
 * freshly built payment summary. Guarantee, insurance, registration, seat and coverage events are
 * tagged AVIA, while refund and PRIORITY_SUPPORT events are tagged COMMON.
 */
package app.booking.services

import cyrovia.GuaranteeOffer
import cyrovia.ZenreTroOffer
import cyrovia.RefundOffer
import cyrovia.RegistrationOffer
import app.analytics.events2.EventBus
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.checkout.InsuranceHolder
import booking.analytics.AnalyticsItemType
import booking.analytics.TransportMode
import booking.core.CartRepository
import insurance2.InsuranceAgreement
import insurance2.getInsuranceAlfastrahCoverage
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.zero
import ru.zenvinex.core.main.utils.isActive

/**
 * Holds no state of its own beyond the six injected collaborators, so each event reflects whatever
 * the holders and cart contain at the moment of the call.
 */
class ServicesAnalyticsTracker(
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val analyticsEventBroker: EventBus,
    private val cartRepository: CartRepository,
    private val insurancesRepository: InsuranceHolder,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
) {

    /**
     * Posts a LormeToClickEvent. Nothing is posted when extras or baggage is missing, so every
     * public tracker that reaches here inherits that silent drop.
     */
    private fun sendSelectionEvent(
        isSelected: Boolean,
        clickType: ClickType,
        clickPlace: ClickPlace,
        type: AnalyticsItemType,
        price: Price,
        transportMode: TransportMode,
    ) {
        // Both holders are read fresh for every event, and most callers have already read extras
        // once for its currency.
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        analyticsEventBroker.post(
            LormeToClickEvent(
                booking = booking,
                itinerary = itinerary,
                isSelected = isSelected,
                clickType = clickType,
                clickPlace = clickPlace,
                type = type,
                price = price,
                transportMode = transportMode,
                orderTotal = when (val summary = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> {
                        // buildSummary runs once per posted event, so the total is the cart as it
                        // stands at posting time, not at any earlier point.
                        summary.priceInfo.totalPrice
                    }

                    // With no summary available the event still goes out, just with a null order
                    // total.
                    CartSummaryState.Unavailable -> null
                }
            )
        )
    }

    /**
     * Despite the name, this posts a LormeToShowEvent. It has the same silent return and
     * null-total rules as sendSelectionEvent.
     */
    private fun sendPurchaseEvent(
        type: AnalyticsItemType,
        price: Price,
        transportMode: TransportMode,
    ) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        analyticsEventBroker.post(
            LormeToShowEvent(
                booking = booking,
                itinerary = itinerary,
                type = type,
                price = price,
                transportMode = transportMode,
                orderTotal = when (val summary = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> {
                        summary.priceInfo.totalPrice
                    }

                    CartSummaryState.Unavailable -> null
                }
            )
        )
    }

    /**
     * This posts a LormeToSubmitEvent. It has the same silent return and null-total rules as
     * sendSelectionEvent.
     */
    private fun sendToggleEvent(
        isSelected: Boolean,
        type: AnalyticsItemType,
        price: Price,
        transportMode: TransportMode,
    ) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        analyticsEventBroker.post(
            LormeToSubmitEvent(
                booking = booking,
                itinerary = itinerary,
                type = type,
                isSelected = isSelected,
                price = price,
                transportMode = transportMode,
                orderTotal = when (val summary = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> {
                        summary.priceInfo.totalPrice
                    }

                    CartSummaryState.Unavailable -> null
                }
            )
        )
    }

    /**
     * Looks up the coverage entry in the insurance map by the code from
     * getInsuranceAlfastrahCoverage(). When that entry is missing, the event reports not selected
     * and a zero price in the booking currency. The price comes from groupPrice, unlike
     * InsurancePriceHelper, which works with personalPrice.
     */
    fun trackAlfaCoverage(
        clickPlace: ClickPlace,
        clickType: ClickType,
    ) {
        val currency = bookingRepository.extras?.currency ?: return
        val insurance = insurancesRepository.insurances ?: return
        val isSelected = insurance.insurances[InsuranceAgreement.InsuranceCode(getInsuranceAlfastrahCoverage())]?.isSelected ?: false
        val price = insurance.insurances[InsuranceAgreement.InsuranceCode(getInsuranceAlfastrahCoverage())]?.groupPrice

        sendSelectionEvent(
            isSelected = isSelected,
            clickType = clickType,
            clickPlace = clickPlace,
            type = AnalyticsItemType.ALFA_COVERAGE,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.AVIA,
        )
    }

    /**
     * The price comes from the caller, and only the selection flag is read from the cart, from the
     * first active GuaranteeOffer.
     */
    fun trackGuaranteeClick(
        price: Price?,
        clickType: ClickType,
        clickPlace: ClickPlace,
    ) {
        val currency = bookingRepository.extras?.currency ?: return
        // Any null along this chain leaves guarantee null, and isActive is then called on that
        // null: no store value, no active items, or no GuaranteeOffer among them.
        val guarantee = cartRepository.cartItemsStore().value
            ?.activeItems
            ?.filterIsInstance<GuaranteeOffer>()
            ?.firstOrNull()
        val isSelected = guarantee.isActive()

        sendSelectionEvent(
            isSelected = isSelected,
            clickType = clickType,
            clickPlace = clickPlace,
            type = AnalyticsItemType.GUARANTEE,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.AVIA,
        )
    }

    /**
     * Needs only the currency, for the zero used when the caller passes no price, and the
     * selection state is not read for this event.
     */
    fun trackGuaranteePurchase(price: Price?) {
        val currency = bookingRepository.extras?.currency ?: return

        sendPurchaseEvent(
            type = AnalyticsItemType.GUARANTEE,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.AVIA,
        )
    }

    /**
     * Reads the guarantee flag the same way as trackGuaranteeClick, but posts through
     * sendToggleEvent, which carries no click place or type.
     */
    fun trackGuaranteeToggle(price: Price?) {
        val currency = bookingRepository.extras?.currency ?: return
        val guarantee = cartRepository.cartItemsStore().value
            ?.activeItems
            ?.filterIsInstance<GuaranteeOffer>()
            ?.firstOrNull()
        val isSelected = guarantee.isActive()

        sendToggleEvent(
            isSelected = isSelected,
            type = AnalyticsItemType.GUARANTEE,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.AVIA,
        )
    }

    /**
     * The reported price follows InsurancePriceHelper: the sum of personalPrice over selected
     * entries, or the lowest personalPrice when none is selected. For example, with entries at 300
     * and 500 and both selected, the price is 800; with none selected it is 300. An empty map
     * gives zero in the agreement's own currency field, not the booking currency passed here.
     */
    fun trackInsurancePurchase() {
        val currency = bookingRepository.extras?.currency ?: return
        val insurance = insurancesRepository.insurances ?: return
        val totalPrice = InsurancePriceHelper.getInsurancePrice(insurance, currency)

        sendPurchaseEvent(
            type = AnalyticsItemType.INSURANCE,
            price = totalPrice,
            transportMode = TransportMode.AVIA
        )
    }

    /**
     * Price and selection come entirely from the caller and no currency is read, so the only drop
     * conditions are the sender's extras and baggage checks.
     */
    fun trackInsurancePacketsToggle(
        price: Price,
        isSelected: Boolean,
        clickPlace: ClickPlace,
        clickType: ClickType,
    ) {
        sendSelectionEvent(
            isSelected = isSelected,
            clickType = clickType,
            clickPlace = clickPlace,
            type = AnalyticsItemType.INSURANCE_PACKETS,
            price = price,
            transportMode = TransportMode.AVIA,
        )
    }

    /**
     * Takes the same caller-supplied price as the packets toggle, with no selection flag, since
     * this sender takes none.
     */
    fun trackInsurancePacketsPurchase(price: Price) {
        sendPurchaseEvent(
            type = AnalyticsItemType.INSURANCE_PACKETS,
            price = price,
            transportMode = TransportMode.AVIA
        )
    }

    /**
     * The flag is true if any entry in items is selected, while the price is derived from the
     * insurances map; the two collections are read independently.
     */
    fun trackInsuranceToggle(
        clickPlace: ClickPlace,
        clickType: ClickType,
    ) {
        val currency = bookingRepository.extras?.currency ?: return
        val insurance = insurancesRepository.insurances ?: return
        val isSelected = insurance.items.any { it.isSelected }
        val price = InsurancePriceHelper.getInsurancePrice(insurance, currency)

        sendSelectionEvent(
            isSelected = isSelected,
            clickType = clickType,
            clickPlace = clickPlace,
            type = AnalyticsItemType.INSURANCE,
            price = price,
            transportMode = TransportMode.AVIA
        )
    }

    /**
     * Posts the same helper-derived price as trackInsurancePurchase, but through sendToggleEvent,
     * together with a selection flag from items.
     */
    fun trackInsuranceSelected() {
        val currency = bookingRepository.extras?.currency ?: return
        val isSelected = insurancesRepository.insurances?.items?.any { it.isSelected } ?: false
        val insurance = insurancesRepository.insurances ?: return
        val totalPrice = InsurancePriceHelper.getInsurancePrice(insurance, currency)

        sendToggleEvent(
            isSelected = isSelected,
            type = AnalyticsItemType.INSURANCE,
            price = totalPrice,
            transportMode = TransportMode.AVIA
        )
    }

    /**
     * A null price falls back to zero in the booking currency, and no cart read happens for this
     * event.
     */
    fun trackOnlineRegistrationPurchase(price: Price?) {
        val currency = bookingRepository.extras?.currency ?: return

        sendPurchaseEvent(
            type = AnalyticsItemType.ONLINE_REGISTRATION,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.AVIA
        )
    }

    /**
     * The flag is read from the first active RegistrationSeatPreference before the currency check,
     * so that cart read happens even when the method then returns.
     */
    fun trackOnlineRegistrationToggle(price: Price?) {
        val isSelected = cartRepository.cartItemsStore().value
            ?.activeItems
            ?.filterIsInstance<RegistrationOffer.RegistrationSeatPreference>()
            ?.firstOrNull()
            .isActive()
        val currency = bookingRepository.extras?.currency ?: return

        sendToggleEvent(
            isSelected = isSelected,
            type = AnalyticsItemType.ONLINE_REGISTRATION,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.AVIA
        )
    }

    /**
     * Tagged PRIORITY_SUPPORT with TransportMode.COMMON, like the other ZenreTro trackers below.
     */
    fun trackZenreTroPurchase(price: Price?) {
        val currency = bookingRepository.extras?.currency ?: return

        sendPurchaseEvent(
            type = AnalyticsItemType.PRIORITY_SUPPORT,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.COMMON
        )
    }

    fun trackZenreTroToggle(price: Price?, clickPlace: ClickPlace, clickType: ClickType) {
        // Here isActive is applied to the filtered list itself, without the CollectionsKt.firstOrNull step used for
        // guarantee, refund and registration toggles.
        val isSelected = cartRepository.cartItemsStore().value
            ?.activeItems
            ?.filterIsInstance<ZenreTroOffer>()
            .isActive()
        // The currency check comes after the cart read here, so a missing currency still ends the
        // call without an event.
        val currency = bookingRepository.extras?.currency ?: return

        sendSelectionEvent(
            isSelected = isSelected,
            clickType = clickType,
            clickPlace = clickPlace,
            type = AnalyticsItemType.PRIORITY_SUPPORT,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.COMMON
        )
    }

    /**
     * Uses the same flag source as trackZenreTroToggle, reported through sendToggleEvent with no
     * click details.
     */
    fun trackZenreTroChange(price: Price?) {
        val isSelected = cartRepository.cartItemsStore().value
            ?.activeItems
            ?.filterIsInstance<ZenreTroOffer>()
            .isActive()
        val currency = bookingRepository.extras?.currency ?: return

        sendToggleEvent(
            isSelected = isSelected,
            type = AnalyticsItemType.PRIORITY_SUPPORT,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.COMMON
        )
    }

    /**
     * Follows the guarantee click pattern with RefundOffer, but tags the event COMMON rather than
     * AVIA.
     */
    fun trackRefundToggle(price: Price?, clickPlace: ClickPlace, clickType: ClickType) {
        val currency = bookingRepository.extras?.currency ?: return
        val refund = cartRepository.cartItemsStore().value
            ?.activeItems
            ?.filterIsInstance<RefundOffer>()
            ?.firstOrNull()
        val isSelected = refund.isActive()

        sendSelectionEvent(
            isSelected = isSelected,
            clickType = clickType,
            clickPlace = clickPlace,
            type = AnalyticsItemType.REFUND,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.COMMON
        )
    }

    fun trackRefundPurchase(price: Price?) {
        val currency = bookingRepository.extras?.currency ?: return

        sendPurchaseEvent(
            type = AnalyticsItemType.REFUND,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.COMMON
        )
    }

    /**
     * The selection flag is taken from the caller here, not read from the cart as
     * trackRefundToggle does.
     */
    fun trackRefundSelection(isSelected: Boolean, price: Price?) {
        val currency = bookingRepository.extras?.currency ?: return

        sendToggleEvent(
            isSelected = isSelected,
            type = AnalyticsItemType.REFUND,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.COMMON
        )
    }

    /**
     * Click type and place are fixed to OPEN_BOTTOM_SHEET on BOOKING_PAGE, so callers pass only
     * the selection and the price.
     */
    fun trackSeatSelection(isSelected: Boolean, price: Price?) {
        val currency = bookingRepository.extras?.currency ?: return

        sendSelectionEvent(
            isSelected = isSelected,
            clickType = ClickType.OPEN_BOTTOM_SHEET,
            clickPlace = ClickPlace.BOOKING_PAGE,
            type = AnalyticsItemType.SEAT_SELECTION,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.AVIA
        )
    }

    /**
     * Unlike trackOnlineRegistrationToggle, isActive is applied to the filtered list rather than
     * to its first element, matching the ZenreTro trackers.
     */
    fun trackOnlineRegistrationClick(
        price: Price?,
        clickPlace: ClickPlace,
        clickType: ClickType,
    ) {
        val currency = bookingRepository.extras?.currency ?: return

        val isSelected = cartRepository.cartItemsStore().value
            ?.activeItems
            ?.filterIsInstance<RegistrationOffer.RegistrationSeatPreference>()
            .isActive()

        sendSelectionEvent(
            isSelected = isSelected,
            clickType = clickType,
            clickPlace = clickPlace,
            type = AnalyticsItemType.ONLINE_REGISTRATION,
            price = price ?: Price.zero(currency),
            transportMode = TransportMode.AVIA
        )
    }
}
