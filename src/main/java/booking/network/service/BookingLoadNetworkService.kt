/*
 * Loads a booking by token from the server and saves it to the booking store once its state is no
 * longer an in-progress one. The request goes to the account API for signed-in users and to the
 * public booking API otherwise, and is repeated every two seconds while the returned state is one
 * of three in-progress types. Every outcome comes back as a Result, with failures mapped to
 * BookingException reasons.
 */
package booking.network.service

import app.tracking.AuthProvider
import booking.token.BookingFetcher
import booking.token.BookingTokenRequest
import booking.token.EmptyMarker
import booking.state.BookingStateStore
import result.Result
import result.ResultFactory
import ru.zenvinex.booking.data.network.api.ApiServices
import ru.zenvinex.booking.data.network.api.BookingGetRequestJson
import ru.zenvinex.booking.data.network.api.BookingShowRequestJson
import ru.zenvinex.booking.data.network.model.BookingTicketStateJson
import ru.zenvinex.booking.data.network.model.ReservingSeatsStateJson
import ru.zenvinex.booking.data.network.model.SearchingFareStateJson
import ru.zenvinex.booking.domain.BookingException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

internal class BookingLoadNetworkService(
    private val apiHolder: ApiServices,
    private val bookingCache: BookingStateStore,
    private val authInfoProvider: AuthProvider,
    private val ioDispatcher: CoroutineDispatcher
) : BookingFetcher() {

    override suspend fun fetchBooking(data: BookingTokenRequest): Result<BookingException, EmptyMarker> {
        try {
            // A store with no booking makes requireBooking fail, which is turned into null here,
            // so the token check below is skipped and any token may be loaded.
            val oldBookingToken = runCatching { bookingCache.requireBooking().token }.getOrNull()
            if (oldBookingToken != null && oldBookingToken.value != data.bookingToken) {
                throw BookingException(BookingException.Reason.Conflict, message = "Запрещено загружать букинг с другим токеном")
            }

            // Read once before the loop, so every poll uses the same session token even if auth
            // changes meanwhile.
            val authToken = authInfoProvider.authInfo?.authToken
            var maxAttempts = 5

            // Poll while the booking is still being processed, giving up after the attempts run out.
            while (true) {
                // The account endpoint needs a session token, so it is used only when signed in
                // and when the caller has not asked to assume the pre-reserving status; the show
                // endpoint also accepts a null session token.
                val receivedBookingState = if (authToken != null && !data.assumePreReservingSeatsStatus) {
                    val request = BookingGetRequestJson(sessionToken = authToken, bookingToken = data.bookingToken)
                    withContext(ioDispatcher) {
                        apiHolder.accountApi.fetchBooking(request).bookingState
                    }
                } else {
                    val request = BookingShowRequestJson(sessionToken = authToken, bookingToken = data.bookingToken)
                    withContext(ioDispatcher) {
                        apiHolder.bookingApi.showBooking(request).bookingState
                    }
                }

                // Searching fare, reserving seats and ticketing mean the booking is still being
                // processed; any other state is final and is stored.
                if (receivedBookingState !is SearchingFareStateJson &&
                    receivedBookingState !is ReservingSeatsStateJson &&
                    receivedBookingState !is BookingTicketStateJson
                ) {
                    bookingCache.saveBooking(receivedBookingState)
                    return ResultFactory.success(EmptyMarker)
                }

                // Counter trace: requests made with the counter at 5, 4, 3, 2 and 1 each decrement
                // it and wait, and the sixth request sees 0 and gives up, so at most six requests
                // and about ten seconds of delays.
                if (maxAttempts <= 0) {
                    throw ServiceException()
                }
                maxAttempts--

                delay(2.seconds)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still cancels, a BookingException such as
            // the token conflict passes through unchanged, and socket timeouts and exhausted
            // polling both become a Timeout reason.
            return ResultFactory.failure(
                when (e) {
                    is CancellationException -> throw e
                    is BookingException -> e
                    is SocketTimeoutException, is ServiceException -> BookingException.Reason.Timeout.toException(e)
                    else -> BookingException.Reason.Unknown.toException(e)
                }
            )
        }
    }
}
