package order.status.view

import java.util.Date

/**
 * Every field is nullable, so readers must handle a missing city, count or date.
 */
internal data class FlightInfoState(
    val departureCity: String?,             // Город вылета
    val arrivalCity: String?,               // Город прилета
    val acrossTripsCount: Int?,
    val toDepartureTime: Date?,             // Дата отправления
    val backDepartureTime: Date?            // Дата возвращения
) {
}
