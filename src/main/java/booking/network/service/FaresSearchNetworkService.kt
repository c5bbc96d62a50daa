/*
 * Refreshes the booking token by asking the booking API to search fares for the cached token, then
 * stores the returned fare state in the booking cache and returns that state's token. Every
 * outcome except coroutine cancellation comes back as a Result: a missing cached token, an API
 * error, a timeout and any other exception each become a failure.
 */
package booking.network.service

import booking2.BookingTokenSource
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result
import result.failure
import result.success
import ru.zenvinex.booking.data.network.api.ApiServices
import ru.zenvinex.booking.data.network.api.SearchFareRequestJson
import ru.zenvinex.booking.data.network.api.SearchFareResult
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.BookingToken
import booking.state.BookingStateStore

internal class FaresSearchNetworkService(
    private val apiHolder: ApiServices,
    private val bookingCache: BookingStateStore,
    private val ioDispatcher: CoroutineDispatcher,
) : BookingTokenSource() {
    override suspend fun fetchToken(): Result<BookingException, BookingToken> {
        // When no token is cached, the network is never called and the result is a NotFound
        // failure.
        val lastToken = bookingCache.getToken()
            ?: return failure(
                BookingException(BookingException.Reason.NotFound, message = "Букинг отсутсвтует"),
            )
        val body = SearchFareRequestJson(lastToken.value)
        return try {
            val result = withContext(ioDispatcher) {
                apiHolder.bookingApi.searchFare(body)
            }
            when (result) {
                is SearchFareResult.SearchFareError -> failure(result.error)
                is SearchFareResult.SearchFareSuccess -> {
                    // The fare state is saved before the token is returned, so the cache already
                    // holds the state that the token belongs to.
                    bookingCache.saveBooking(result.fareFoundState)
                    success(result.fareFoundState.token)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown instead of becoming a failure, so the coroutine still
            // stops.
            throw e
        } catch (e: Exception) {
            failure(
                if (e is SocketTimeoutException) {
                    BookingException.Reason.Timeout.toException(e)
                } else {
                    BookingException.Reason.Unknown.toException(e)
                },
            )
        }
    }
}
