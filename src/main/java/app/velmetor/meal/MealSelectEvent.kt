/*
 * Builds the analytics event for choosing a meal for one passenger on one segment, filled entirely
 * in the constructor. It carries the itinerary, booking, order-total and segment fields plus the
 * chosen meal's details.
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

class MealSelectEvent(
    itinerary: Itinerary,
    booking: Booking,
    mealState: MealUiState,
    segment: SegmentWithMeals,
    passenger: PassengerWithMeals,
    selectedMeal: Meal,
    orderTotal: Price?,
) : BookingAnalyticsBase() {

    override val analyticsName: String
        get() = NAME

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotalPrice(orderTotal)
        putParameter("cross_sale_name", "meal")
        // cross_sale_cost is the state's total selected price, or 0 when there is none. It is not
        // the price of selectedMeal.
        putParameter("cross_sale_cost", mealState.selectedPrice?.amount ?: 0L)
        putParameter("is_cross_sale_selected", mealState.hasSelectedMeals())
        putParameter("segment_arrival", segment.arrivalCode)
        putParameter("segment_departure", segment.departureCode)
        putParameter("passenger_index", passenger.index)
        putParameter("passenger_name", passenger.fullName)
        putParameter("segment_index", segment.segmentIndex)
        // The chosen meal's auto-fill flag, name and price are always reported, unlike the click
        // event, where they appear only on removal.
        putParameter("is_auto_fill", selectedMeal.preSelected)
        putParameter("meal_name", selectedMeal.name)
        putParameter("price", selectedMeal.price)
    }

    private companion object {
        /**
         * Event name returned by analyticsName.
         */
        const val NAME = "booking.step2.cross_sales.meal.select"
    }
}
