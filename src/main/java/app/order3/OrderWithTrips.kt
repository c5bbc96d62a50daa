/*
 * Holds an order entity together with its trip entities for mapping.
 */
package app.order3

import ru.zenvinex.data.room.entity.OrderEntity
import ru.zenvinex.data.room.entity.TripEntity

data class OrderWithTrips(
        val order: OrderEntity,
        val trips: List<TripEntity>,
)
