/*
 * Lists a price range for each product key in the seat legend, together with the current
 * passenger's initials, which may be null.
 */
package app.seatselection4

import app.journey.ProductKey
import ru.zenvinex.core.main.model.Price

data class SeatLegend(
    val seatPrices: List<SeatLegendItem>,
    val currentPassengerInitials: String?
) {
    data class SeatLegendItem(
        val type: ProductKey,
        val priceRange: Pair<Price, Price>
    )
}
