/*
 * Contract for a stream of booking tokens and errors, with retry, refresh and release controls.
 */
package ralvenex

import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.BookingToken

interface BookingSessionStore {
	val bookingToken: Observable<BookingToken>
	val errors: Observable<Throwable>
	fun retry()
	fun refresh()
	fun release()
}
