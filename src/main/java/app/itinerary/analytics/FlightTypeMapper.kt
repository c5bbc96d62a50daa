/*
 * Translates each about-block click type into the FlightType sent to analytics; the when is
 * exhaustive, so an unmapped new click type fails compilation.
 */
package app.itinerary.analytics

import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.core.android.views.SubHeaderBookingBlock.AboutClickListener.AboutClickType

fun AboutClickType.toFlightType(): FlightType = when (this) {
    AboutClickType.SMART_ROUTE -> FlightType.SMART_SPLIT
    AboutClickType.CHARTER -> FlightType.CHARTER
    AboutClickType.SPECIAL_FARE -> FlightType.SPECIAL_FARE
}
