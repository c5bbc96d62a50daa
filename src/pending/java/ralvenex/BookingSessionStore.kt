package ralvenex

import qg.o_2
import ru.zenvinex.core.main.model.BookingToken

interface BookingSessionStore {
	val bookingToken: o_2<BookingToken>
	val errors: o_2<Throwable>
	fun retry()
	fun refresh()
	fun release()
}
