/*
 * Builds the analytics event for submitting meal choices, filled in the constructor. Besides the
 * itinerary, booking and order-total fields, it reports the total selected price and a meals list.
 * buildMealList flattens segments, passengers and their selected meals into that list, with one
 * map per meal.
 */
package app.velmetor.meal

import app.booking.state.Booking
import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary
import meal.MealUiState
import ru.zenvinex.core.main.model.Price

class MealSubmitEvent(
    itinerary: Itinerary,
    booking: Booking,
    mealState: MealUiState,
    orderTotal: Price?,
) : BookingAnalyticsBase() {

    override val analyticsName: String
        get() = NAME

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotalPrice(orderTotal)
        // The cross-sale name comes from AnalyticsItemType.MEAL rather than a literal.
        putParameter("cross_sale_name", AnalyticsItemType.MEAL.analyticsName)
        // Reported as 0 when the state has no selected price.
        putParameter("total_cost", mealState.selectedPrice?.amount ?: 0L)
        putParameter("meals", buildMealList(mealState))
    }

    // One entry per selected meal, merged with its passenger and segment fields
    private fun buildMealList(meal: MealUiState) = meal.segments.flatMap { segment ->

        val common: Map<String, Any> = mapOf(
            "segment_index" to segment.segmentIndex.value,
            "segment_departure" to segment.departureCode,
            "segment_arrival" to segment.arrivalCode,
        )

        // Pairs each passenger's own fields, merged with the segment fields, with that passenger's
        // selected meals.
        val passengers = segment.passengers.map { passenger ->

            val personal = mapOf(
                "passenger_index" to passenger.index,
                "passenger_name" to passenger.fullName,
            )

            (personal + common) to passenger.selectedMeals
        }

        // Produces one map per meal, and passengers with no meals add nothing. For example, 2
        // segments with 2 passengers each choosing 1 meal give 4 maps. The meal keys and the info
        // keys do not overlap, so the + merge drops no value.
        passengers.flatMap { (info, meals) ->
            meals.map { meal ->
                mapOf(
                    "price" to meal.price,
                    "meal_name" to meal.name,
                    "is_auto_fill" to meal.preSelected,
                ) + info
            }
        }
    }

    private companion object {
        const val NAME = "booking.step2.cross_sales.meal.submit"
    }
}
