/*
 * Turns stored order rows and their trip rows into the list's Order values. mapOrder sorts an
 * entity's trips by id before mapping them with mapTrip. The dates text, segments and ticket info
 * all read that sorted list, so they share one trip order.
 */
package ordermodel

import app.locale2.DateUtils
import ru.zenvinex.core.main.model.OrderCategory
import ru.zenvinex.data.room.entity.OrderEntity
import ru.zenvinex.data.room.entity.TripEntity
import tripmodel.TransportType
import tripmodel.Trip

/**
 * Makes the order list's orders from the stored orders, keeping their order.
 */
class OrderMapper {

    fun mapOrders(orders: List<OrderEntity>): List<Order> = orders.map(::mapOrder)

    private fun mapOrder(entity: OrderEntity): Order {
        val trips = entity.trips.sortedBy { it.id }.map(::mapTrip)
        // Trips whose departure date doesn't parse drop out of dates, so two trips with one
        // unparsable date give a single day with no dash. An empty bookedUntil becomes a null
        // deadline.
        return Order(
            id = entity.id,
            orderNumber = entity.orderNumber,
            title = "${entity.departureCityName} — ${entity.arrivalCityName}",
            dates = trips.mapNotNull { trip -> trip.departureDate?.let(DateUtils::formatDayMonth) }.joinToString(" — "),
            status = entity.status,
            deadline = entity.bookedUntil?.takeIf { it.isNotEmpty() },
            // An order counts as paid once its tickets are issued.
            isPaid = entity.issuedAt != null,
            isArchived = entity.category == OrderCategory.ARCHIVED.key,
            hasChanges = entity.hasScheduleChanges,
            segments = trips,
            price = entity.amount,
            passengers = entity.numberOfPassengers,
            ticketInfo = trips.flatMap { it.flights }.joinToString(", ") { "${it.carrierCode}-${it.flightNumber}" },
        )
    }

    /**
     * Unparsable departure or arrival dates become null, while date keeps the raw string. Every
     * vehicle type other than TRAIN's name maps to PLANE.
     */
    private fun mapTrip(entity: TripEntity): Trip = Trip(
        origin = entity.departureCityName,
        destination = entity.arrivalCityName,
        date = entity.departureDate,
        departureDate = DateUtils.parseOrNull(entity.departureDate, DATE_FORMAT),
        returnDate = DateUtils.parseOrNull(entity.arrivalDate, DATE_FORMAT),
        durationMinutes = entity.flightDurationMinutes,
        transferCount = entity.transferCount,
        flights = entity.flightsDesignators,
        airlineCodes = entity.operatingCarriers,
        transportTypes = entity.vehicleTypes.map { if (it == TransportType.TRAIN.name) TransportType.TRAIN else TransportType.PLANE },
    )

    private companion object {
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    }
}
