package app.booking.services

import app.booking.state.Booking
import booking.analytics.AnalyticsItemType
import booking.analytics.BookingAnalyticsBase
import booking.analytics.TransportMode
import itinerary2.Itinerary
import ru.zenvinex.core.main.model.Price

/**
 * Notifies about clicking on cross sales option.
 *
 * @property isSelected is new state of selection: true – selected, false – deselected.
 * @property clickType [ClickType]
 * @property clickPlace [ClickPlace]
 */
class LormeToClickEvent(
    booking: Booking,
    itinerary: Itinerary,
    isSelected: Boolean,
    clickType: ClickType,
    clickPlace: ClickPlace,
    type: AnalyticsItemType,
    price: Price,
    transportMode: TransportMode,
    orderTotal: Price?
) : BookingAnalyticsBase() {

    /**
     * Shares the booking.step2.cross_sales prefix with the show and submit events.
     */
    override val eventName: String = "booking.step2.cross_sales.click"

    /**
     * Common booking, itinerary, cross-sale and total fields first, then click details; a null
     * orderTotal is passed on as is.
     */
    init {
        addBookingFields(booking)
        addItineraryFields(itinerary)
        addVelmeTorFields(type, price, transportMode)
        addOrderTotalPrice(orderTotal)
        // The state after this click, not the one before it.
        putParameter("is_cross_sale_selected", isSelected)
        putParameter("click_type", clickType.code)
        putParameter("click_place", clickPlace.code)
    }
}
