/*
 * Builds the cross_sales.click event for a meal cross-sale. create derives the item fields from a
 * MealUiState and passes them to the private constructor. Its init adds itinerary, booking, item,
 * order total, selection state, click place and click type, plus redirect_url for URL clicks.
 */
package app.booking.analytics

import app.booking.state.Booking
import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import booking.analytics.TransportMode
import itinerary2.Itinerary
import meal.MealUiState
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.zero

internal class VelmeTorClickEvent private constructor(
    itinerary: Itinerary,
    booking: Booking,
    type: AnalyticsItemType,
    price: Price,
    transportMode: TransportMode,
    isSelected: Boolean,
    clickEvent: ClickType,
    clickOrigin: ClickPlace,
    orderTotal: Price?,
) : BookingAnalyticsBase() {
    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addVelmeTorFields(type, price, transportMode)
        addOrderTotalPrice(orderTotal)
        putParameter("is_cross_sale_selected", isSelected)
        putParameter("click_place", clickOrigin.code)
        putParameter("click_type", clickEvent.clickTypeKey)
        // Exhaustive over the sealed ClickType, so a new click kind must be handled here; only
        // UrlClicked adds a parameter.
        when (clickEvent) {
            ClickType.Close, ClickType.ChoiceOption, ClickType.OpenBottomSheet ->
                Unit
            is ClickType.UrlClicked ->
                putParameter(clickEvent.redirectKey, clickEvent.url)
        }
    }

    override val analyticsName: String = "booking.step2.cross_sales.click"

    companion object {
        /**
         * The only way to build this event, so type is always MEAL and transport always AVIA.
         * Price falls back from the selected price to the cheapest meal price, then to zero in the
         * meal currency; for example, no selection with a cheapest price of 300 reports 300.
         */
        fun create(
            itinerary: Itinerary,
            booking: Booking,
            mealState: MealUiState,
            clickOrigin: ClickPlace,
            clickEvent: ClickType,
            orderTotal: Price?
        ) = VelmeTorClickEvent(
            itinerary = itinerary,
            booking = booking,
            type = AnalyticsItemType.MEAL,
            price = mealState.selectedPrice ?: mealState.cheapestMealPrice ?: Price.zero(mealState.currency),
            transportMode = TransportMode.AVIA,
            isSelected = mealState.hasSelectedMeals(),
            clickOrigin = clickOrigin,
            clickEvent = clickEvent,
            orderTotal = orderTotal
        )
    }
}
