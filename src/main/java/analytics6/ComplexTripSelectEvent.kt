package analytics6

import app.params.ReturnParams

/**
 * Выбор между простым и композитным маршрутом
 * @param isSelectCompositeTrip - true композитный, false - вернулись на простой
 */
class ComplexTripSelectEvent(
    isSelectCompositeTrip: Boolean
) : ReturnParams() {

    override val label: String
        get() = "search_form.complex_trip.select"

    init {
        // Only two route types are sent, "complex" or "simple".
        put("route_type", if (isSelectCompositeTrip) "complex" else "simple")
    }
}
