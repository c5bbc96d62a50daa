/*
 * Wraps a SeatSelection in a SeatProduct with fixed true and false flags, and a String in a
 * ProductKey.
 */
package aircraft.mapper

import cyrovia.SeatSelection
import app.journey.ProductKey
import app.journey.SeatProduct

fun SeatSelection.toSeatLayout(): SeatProduct {
    return SeatProduct(
        this,
        true,
        false
    )
}

fun String.toSeatType(): ProductKey {
    return ProductKey(this)
}
