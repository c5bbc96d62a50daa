package app.model

import ru.zenvinex.core.main.model.Price

/**
 * A passenger of the seat-selection summary with the seat taken: its type, its number and price.
 */
class Passenger(
    val name: String,
    val seatType: String,
    val seat: Seat,
    val price: Price,
) {
    /** The seat's number as the plane names it, row and letter, e.g. "12A". */
    class Seat(val number: String)
}
