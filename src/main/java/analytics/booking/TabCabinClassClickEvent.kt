/*
 * Records a click on a cabin-class tab among the additional fares, adding the tab's cabin class
 * and its minimum price to the shared itinerary, booking and order-total fields.
 */
package analytics.booking

import app.booking.state.Booking
import booking.analytics.BookingAnalyticsBase
import itinerary2.Itinerary

/**
 * cabinClass and minPrice are kept as private properties, yet the init block is their only reader.
 */
internal class TabCabinClassClickEvent(
    itinerary: Itinerary,
    booking: Booking,
    orderTotal: Long,
    private val cabinClass: String,
    private val minPrice: Long
) : BookingAnalyticsBase() {

    override val name: String
        get() = "booking.step1.additional_fares.tab.click"

    init {
        addItineraryFields(itinerary)
        addBookingFields(booking)
        addOrderTotal(orderTotal)

        putParameter("tab_cabin_class", cabinClass)
        putParameter("tab_cabin_class_min_price", minPrice)
    }
}
