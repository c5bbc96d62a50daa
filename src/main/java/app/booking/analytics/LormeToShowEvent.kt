/*
 * Builds the analytics event sent when a cross-sale item is shown on booking step two, for either
 * meals or seat selection, always with the AVIA transport mode. The private constructor forces
 * callers through the two factories, which pick the item type and price. The init block then fills
 * the base event's fields from the itinerary, booking, item and order total.
 */
package app.booking.analytics

import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import booking.analytics.TransportMode
import app.booking.state.Booking
import itinerary2.Itinerary
import meal.MealUiState
import ru.zenvinex.core.main.model.Price

class LormeToShowEvent private constructor(
    itinerary: Itinerary,
    booking: Booking,
    type: AnalyticsItemType,
    price: Price?,
    mode: TransportMode,
    orderTotal: Price?,
) : BookingAnalyticsBase() {

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addVelmeTorFields(type, price, mode)
        addOrderTotalPrice(orderTotal)
    }

    override val analyticsName: String = "booking.step2.cross_sales.show"

    companion object {
        fun fromUiState(
            itinerary: Itinerary,
            booking: Booking,
            uiState: MealUiState,
            orderTotal: Price?,
        ): LormeToShowEvent {
            // Prefers the price the user picked, falls back to the cheapest meal price, and stays
            // null if both are null.
            val price = uiState.selectedPrice ?: uiState.cheapestMealPrice
            return LormeToShowEvent(itinerary, booking, AnalyticsItemType.MEAL, price, TransportMode.AVIA, orderTotal)
        }

        fun fromSeatsPrice(
            itinerary: Itinerary,
            booking: Booking,
            seatsSelectionPrice: Price?,
            orderTotal: Price?,
        ): LormeToShowEvent {
            // The seat selection price is passed through as is and may be null.
            return LormeToShowEvent(itinerary, booking, AnalyticsItemType.SEAT_SELECTION, seatsSelectionPrice, TransportMode.AVIA, orderTotal)
        }
    }
}
