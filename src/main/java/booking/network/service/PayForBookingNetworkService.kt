/*
 * Confirms and pays for the cached booking with one book-and-issue call. The request is built from
 * the command, the booking held in the cache, tracking context data, auth info and a checking-URL
 * builder. The call runs on the IO dispatcher, and a successful response replaces the cached
 * booking state. Errors come back as Result failures, with validation errors recast as API errors,
 * while coroutine cancellation is rethrown.
 */
package booking.network.service

import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import booking3.ConfirmBookingCommand
import booking3.ConfirmBookingUseCase
import booking3.BookingToken2 as PayForBookingResult
import result.Result
import result.failure
import result.success
import ru.zenvinex.booking.data.network.api.ApiServices
import ru.zenvinex.booking.data.network.api.BookAndIssueRequestJson
import ru.zenvinex.booking.data.network.api.BookAndIssueResponseJson
import ru.zenvinex.booking.data.network.api.BookingCheckingUrlBuilder
import ru.zenvinex.booking.domain.BookingException
import booking.state.BookingStateStore
import booking.network.service.BookAndIssueRequestFactory.createBookAndIssueRequest
import app.tracking.AuthProvider
import app.tracking.TrackingContext

internal class PayForBookingNetworkService(
    private val apiHolder: ApiServices,
    private val bookingCache: BookingStateStore,
    private val urlTool: BookingCheckingUrlBuilder,
    private val bookingEnvironment: TrackingContext,
    private val authInfoProvider: AuthProvider,
    private val ioDispatcher: CoroutineDispatcher,
) : ConfirmBookingUseCase() {

    override suspend fun execute(command: ConfirmBookingCommand): Result<BookingException, PayForBookingResult> {
        return try {
            // Building the request sits inside the try, so an exception other than cancellation
            // from requireBooking or the factory ends as an Unknown failure instead of escaping.
            val body: BookAndIssueRequestJson = createBookAndIssueRequest(
                command = command,
                bookingState = bookingCache.requireBooking(),
                appInfo = bookingEnvironment.applicationInfo,
                deviceInfo = bookingEnvironment.deviceInfo,
                sessionInfo = bookingEnvironment.sessionId,
                advertisingInfo = bookingEnvironment.adAttribution,
                authInfo = authInfoProvider.authInfo,
                getCheckingUrl = { urlTool.getCheckingUrl(it.value) },
            )
            val response = withContext(ioDispatcher) {
                apiHolder.bookingApi.bookAndIssue(body)
            }
            when (response) {
                is BookAndIssueResponseJson.Success -> {
                    // Saving first means the cache holds the new booking state before the caller
                    // receives its token.
                    bookingCache.saveBooking(response.bookingState)
                    success(PayForBookingResult(response.bookingState.token))
                }

                is BookAndIssueResponseJson.Error -> {
                    // Validation errors are reported as API errors
                    val exception = if (response.error.kind is BookingException.Kind.Request.Validation) {
                        // Only the kind changes: title and message are carried over, so a
                        // Validation error with some title becomes an Api error with the same
                        // title.
                        BookingException(
                            BookingException.Kind.Api,
                            response.error.title,
                            response.error.message,
                        )
                    } else {
                        // Every other error kind is returned unchanged.
                        response.error
                    }
                    failure(exception)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A socket timeout maps to the Network kind and everything else maps to Unknown, with
            // the caught exception passed to the constructor in both cases.
            val error = if (e is SocketTimeoutException) {
                BookingException(BookingException.Kind.Network, e)
            } else {
                BookingException(BookingException.Kind.Unknown, e)
            }
            failure(error)
        }
    }
}
