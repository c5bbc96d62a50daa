/*
 * Creates a booking over the network only when no booking token is cached yet. Otherwise it builds
 * a request from the command and the auth and tracking context, calls the booking API on the IO
 * dispatcher, and caches the created state on success. Every outcome except coroutine cancellation
 * comes back as a Result, with thrown exceptions turned into timeout or unknown booking errors.
 */
package booking.network.service

import result.Result
import result.ResultFactory
import app.tracking.AuthProvider
import app.tracking.TrackingContext
import booking.BookingCommand
import booking.BookingHandler
import booking.state.BookingStateStore
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.zenvinex.booking.data.network.api.ApiServices
import ru.zenvinex.booking.data.network.api.BookingCreateResult
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.BookingToken

class BookingCreateNetworkService(
    private val apiHolder: ApiServices,
    private val bookingCache: BookingStateStore,
    private val bookingEnvironment: TrackingContext,
    private val authInfoProvider: AuthProvider,
    private val ioDispatcher: CoroutineDispatcher,
) : BookingHandler() {

    override suspend fun handle(command: BookingCommand): Result<BookingException, BookingToken> {
        return try {
            // A cached token means a booking was already created or loaded, so this returns a
            // Duplicate failure without calling the network.
            if (bookingCache.getToken() != null) {
                ResultFactory.failure(
                    BookingException(
                        BookingException.Reason.Duplicate,
                        message = "Бронирование уже создано или загружено",
                    )
                )
            } else {
                val request = buildRequest(
                    command,
                    authInfoProvider.authInfo,
                    bookingEnvironment.applicationInfo,
                    bookingEnvironment.ticketTrackInfo,
                    bookingEnvironment.deviceInfo,
                    bookingEnvironment.sessionId,
                    bookingEnvironment.adAttribution,
                )
                // Only the API call moves to the IO dispatcher; building the request and writing
                // to the cache run in the caller's context.
                val result = withContext(ioDispatcher) { apiHolder.bookingApi.createBooking(request) }
                when (result) {
                    is BookingCreateResult.BookingCreateError -> ResultFactory.failure(result.error)
                    is BookingCreateResult.BookingCreateSuccess -> {
                        // Saving the state before returning its token makes any later handle call
                        // fail the duplicate check above.
                        bookingCache.saveBooking(result.bookingCreatedState)
                        ResultFactory.success(result.bookingCreatedState.token)
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation must propagate instead of becoming a booking error
            if (e is CancellationException) throw e
            // A SocketTimeoutException becomes a Timeout reason; any other exception, including
            // one thrown by the cache or while building the request, becomes Unknown, and the
            // original exception is passed to toException.
            val appError = when (e) {
                is SocketTimeoutException -> BookingException.Reason.Timeout.toException(e)
                else -> BookingException.Reason.Unknown.toException(e)
            }
            ResultFactory.failure(appError)
        }
    }
}
