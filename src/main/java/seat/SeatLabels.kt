/*
 * Builds a seat label from the seat number plus either a free-seat string or the formatted price,
 * filled into a single string resource.
 */
package seat

import android.content.Context
import currency.CurrencyTool
import ru.zenvinex.core.main.model.Price
import seat.model.SeatNumber
import seat.resources.R

internal fun Context.formatSeatLabel(
    currencyTool: CurrencyTool,
    seatNumber: SeatNumber,
    seatPrice: Price,
    isRequiredFreeSeats: Boolean,
) = getString(
    R.string.seat_number_with_price,
    seatNumber.label,
    if (isRequiredFreeSeats) {
        // seatPrice is ignored in this branch.
        getString(R.string.seat_price_free)
    } else {
        currencyTool.format(
            price = seatPrice,
        )
    }
)
