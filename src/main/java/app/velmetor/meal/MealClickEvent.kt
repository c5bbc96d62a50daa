/*
 * Builds the analytics event for one meal click for one passenger on one segment, with every
 * parameter filled in the constructor. Whether the click adds or removes a meal is decided by
 * whether removedMeal is null.
 */
package app.velmetor.meal

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import meal.Meal
import meal.MealUiState
import meal.PassengerWithMeals
import meal.SegmentWithMeals
import ru.zenvinex.core.main.model.Price

class MealClickEvent(
    itinerary: Itinerary,
    booking: Booking,
    mealState: MealUiState,
    segment: SegmentWithMeals,
    passenger: PassengerWithMeals,
    removedMeal: Meal?,
    orderTotal: Price?,
) : BookingAnalyticsBase() {

    override val analyticsName: String
        get() = NAME

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotalPrice(orderTotal)
        putParameter("cross_sale_name", "meal")
        // Without a selected price, the cost is reported as 0.
        putParameter("cross_sale_cost", mealState.selectedPrice?.amount ?: 0L)
        putParameter("is_cross_sale_selected", mealState.hasSelectedMeals())
        putParameter("segment_arrival", segment.arrivalCode)
        putParameter("segment_departure", segment.departureCode)
        putParameter("passenger_index", passenger.index)
        putParameter("passenger_name", passenger.fullName)
        putParameter("segment_index", segment.segmentIndex)
        // A null removedMeal marks the click as adding a meal. Only a removal also reports the
        // removed meal's auto-fill flag, name and price.
        putParameter("type", if (removedMeal == null) "add_meal" else "remove_meal")
        if (removedMeal != null) {
            putParameter("is_auto_fill", removedMeal.preSelected)
            putParameter("meal_name", removedMeal.name)
            putParameter("price", removedMeal.price)
        }
    }

    private companion object {
        /**
         * Event name returned by analyticsName.
         */
        const val NAME = "booking.step2.cross_sales.meal.click"
    }
}
