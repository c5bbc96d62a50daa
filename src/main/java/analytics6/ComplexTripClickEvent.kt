package analytics6

import app.params.ReturnParams

/**
 * Композитный маршрут
 * @param tripIndex - номер плеча, нулевой индекс
 * @param isAddTrip - добавлене (true) или удаление (false) маршрута
 */
class ComplexTripClickEvent(
    tripIndex: Int,
    isAddTrip: Boolean
) : ReturnParams() {

    override val label: String
        get() = "search_form.complex_trip.click"

    init {
        // tripIndex is zero-based, but analytics get one-based numbers, so the first leg reports
        // 1.
        put("trip_index", tripIndex + 1)
        put("action", if (isAddTrip) "add" else "delete")
    }
}
