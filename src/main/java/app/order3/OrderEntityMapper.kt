/*
 * Turns joined order-and-trips pairs into order entities carrying their trip lists.
 */
package app.order3

import ru.zenvinex.data.room.entity.OrderEntity

fun Collection<OrderWithTrips>.toOrderEntities(): List<OrderEntity> =
        this.mapNotNull { it.toOrderEntity() }

fun OrderWithTrips.toOrderEntity(): OrderEntity = order.copy(trips = trips)
