/*
 * Turns meal actions into analytics events posted to an EventBus. Every public method follows the
 * same path: read extras and baggage from the two holders, stop silently if either is null, build
 * the payment summary for an order total, then post one event built from the UI state and, for
 * per-passenger actions, the segment, passenger and meal. No state is kept between calls, so the
 * methods can run in any order, and each call builds the summary anew.
 */
package meal

import app.booking.analytics.ClickPlace
import app.booking.analytics.ClickType
import app.booking.analytics.VelmeTorClickEvent
import app.booking.analytics.LormeToShowEvent
import app.checkout.BaggageHolder
import app.checkout.ExtraServicesHolder
import app.velmetor.meal.MealClickEvent
import app.velmetor.meal.MealSelectEvent
import app.velmetor.meal.MealSubmitEvent
import app.analytics.events2.EventBus
import pricing.CartSummaryState
import pricing.PaymentSummaryUseCase

/**
 * The properties bookingRepository and itineraryRepository hold an ExtraServicesHolder and a
 * BaggageHolder; their extras and baggage are passed on to the events as booking and itinerary.
 */
class MealEventSender(
    private val bookingRepository: ExtraServicesHolder,
    private val itineraryRepository: BaggageHolder,
    private val analyticsEventBroker: EventBus,
    private val getPaymentSummaryUseCase: PaymentSummaryUseCase,
) {

    /**
     * Posts a click event tagged BOOKING_PAGE with OpenBottomSheet, the only method here that uses
     * that place.
     */
    fun sendBookingPageEvent(uiState: MealUiState) {
        // Returning before the summary is built means nothing is posted and buildSummary is not
        // called while extras are missing; the same guard opens every method.
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return

        analyticsEventBroker.post(
            VelmeTorClickEvent.create(
                itinerary = itinerary,
                booking = booking,
                mealState = uiState,
                clickOrigin = ClickPlace.BOOKING_PAGE,
                clickEvent = ClickType.OpenBottomSheet,
                orderTotal = when (val state = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> state.priceInfo.price
                    // The when has no else, so it must cover every CartSummaryState case; an
                    // Unavailable summary sends a null total instead of skipping the event.
                    CartSummaryState.Unavailable -> null
                },
            )
        )
    }

    /**
     * Unlike the click methods, posts a MealSubmitEvent that carries no click place or type, only
     * the state and the total.
     */
    fun sendMealScreenEvent(uiState: MealUiState) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return

        analyticsEventBroker.post(
            MealSubmitEvent(
                itinerary = itinerary,
                booking = booking,
                mealState = uiState,
                orderTotal = when (val state = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> state.priceInfo.price
                    CartSummaryState.Unavailable -> null
                },
            )
        )
    }

    /**
     * Passes the same BOTTOM_SHEET and Close pair as sendBottomSheetAltEvent, so the two post
     * matching events for the same state.
     */
    fun sendMealBottomSheetEvent(mealState: MealUiState) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return

        analyticsEventBroker.post(
            VelmeTorClickEvent.create(
                itinerary = itinerary,
                booking = booking,
                mealState = mealState,
                clickOrigin = ClickPlace.BOTTOM_SHEET,
                clickEvent = ClickType.Close,
                orderTotal = when (val state = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> state.priceInfo.price
                    CartSummaryState.Unavailable -> null
                },
            )
        )
    }

    /**
     * Builds its event through LormeToShowEvent.fromUiState, which takes the state under the name
     * uiState rather than mealState.
     */
    fun sendMealStateEvent(uiState: MealUiState) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return

        analyticsEventBroker.post(
            LormeToShowEvent.fromUiState(
                itinerary = itinerary,
                booking = booking,
                uiState = uiState,
                orderTotal = when (val state = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> state.priceInfo.price
                    CartSummaryState.Unavailable -> null
                },
            )
        )
    }

    /**
     * Shares MealClickEvent with sendMealRemovedEvent; a null removedMeal is what tells the two
     * apart in the posted event.
     */
    fun sendMealSelectedEvent(
        mealState: MealUiState,
        segment: SegmentWithMeals,
        passenger: PassengerWithMeals
    ) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        analyticsEventBroker.post(
            MealClickEvent(
                itinerary = itinerary,
                booking = booking,
                mealState = mealState,
                segment = segment,
                passenger = passenger,
                removedMeal = null,
                orderTotal = when (val state = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> state.priceInfo.price
                    CartSummaryState.Unavailable -> null
                },
            )
        )
    }

    /**
     * Same MealClickEvent as a selection, but with removedMeal set to the meal passed in.
     */
    fun sendMealRemovedEvent(
        mealState: MealUiState,
        segment: SegmentWithMeals,
        passenger: PassengerWithMeals,
        removedMeal: Meal
    ) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        analyticsEventBroker.post(
            MealClickEvent(
                itinerary = itinerary,
                booking = booking,
                mealState = mealState,
                segment = segment,
                passenger = passenger,
                removedMeal = removedMeal,
                orderTotal = when (val state = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> state.priceInfo.price
                    CartSummaryState.Unavailable -> null
                },
            )
        )
    }

    /**
     * Posts a MealSelectEvent, the only event here that receives a selectedMeal.
     */
    fun sendMealSwitchedEvent(
        mealState: MealUiState,
        segment: SegmentWithMeals,
        passenger: PassengerWithMeals,
        selectedMeal: Meal
    ) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return
        analyticsEventBroker.post(
            MealSelectEvent(
                itinerary = itinerary,
                booking = booking,
                mealState = mealState,
                segment = segment,
                passenger = passenger,
                selectedMeal = selectedMeal,
                orderTotal = when (val state = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> state.priceInfo.price
                    CartSummaryState.Unavailable -> null
                },
            )
        )
    }

    /**
     * Arguments match sendMealBottomSheetEvent exactly; callers choose between the two by name
     * alone.
     */
    fun sendBottomSheetAltEvent(mealState: MealUiState) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return

        analyticsEventBroker.post(
            VelmeTorClickEvent.create(
                itinerary = itinerary,
                booking = booking,
                mealState = mealState,
                clickOrigin = ClickPlace.BOTTOM_SHEET,
                clickEvent = ClickType.Close,
                orderTotal = when (val state = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> state.priceInfo.price
                    CartSummaryState.Unavailable -> null
                },
            )
        )
    }

    /**
     * Posts a BOTTOM_SHEET click whose type wraps URL_MEAL_INFORMATION, so every such event
     * carries the same fixed value.
     */
    fun sendAboutEvent(mealState: MealUiState) {
        val booking = bookingRepository.extras ?: return
        val itinerary = itineraryRepository.baggage ?: return

        analyticsEventBroker.post(
            VelmeTorClickEvent.create(
                itinerary = itinerary,
                booking = booking,
                mealState = mealState,
                clickOrigin = ClickPlace.BOTTOM_SHEET,
                clickEvent = ClickType.UrlClicked(URL_MEAL_INFORMATION),
                orderTotal = when (val state = getPaymentSummaryUseCase.buildSummary()) {
                    is CartSummaryState.Available -> state.priceInfo.price
                    CartSummaryState.Unavailable -> null
                },
            )
        )
    }

    /**
     * Being private, the companion keeps the constant visible only inside this class.
     */
    private companion object {
        const val URL_MEAL_INFORMATION = "flights.order.meal_selection.about"
    }
}
