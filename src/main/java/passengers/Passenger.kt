package passengers

import ru.zenvinex.core.main.model.Price
import seat.model.SeatNumber

/**
 * A passenger as the seat picker's tabs show it: name, the infant travelling on the passenger's
 * seat, and the seat status.
 */
interface Passenger {
    val index: Int

    val name: String

    val seatType: Passenger?

    val status: SeatStatus

    sealed interface SeatStatus {
        object NoSeat : SeatStatus

        object Required : SeatStatus

        class Assigned(val seat: SeatNumber, val price: Price) : SeatStatus
    }
}
