/*
 * Reserves seats for a booking draft. It builds a request from the draft, the tracking context,
 * auth info and the cached booking state, then sends it on the IO dispatcher. On success it
 * replaces the cached state with the returned one. Every outcome other than cancellation becomes a
 * Result; cancellation is rethrown so the calling coroutine stops normally.
 */
package booking.network.service

import app.booking.passenger2.BookingDraft
import app.booking.passenger2.BookingHandler
import result.Result
import result.ResultFactory
import app.tracking.AuthProvider
import app.tracking.TrackingContext
import booking.state.BookingStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.zenvinex.booking.data.network.api.ApiServices
import ru.zenvinex.booking.data.network.api.ReservingSeatsResult
import ru.zenvinex.booking.domain.BookingException
import ru.zenvinex.core.main.model.BookingToken
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * Сервис для резервирования мест при бронировании
 */
class ReserveSeatsNetworkService(
    private val apiHolder: ApiServices,
    private val bookingCache: BookingStateStore,
    private val bookingEnvironment: TrackingContext,
    private val authInfoProvider: AuthProvider,
    private val ioDispatcher: CoroutineDispatcher
) : BookingHandler() {

    /**
     * Returns the new booking token on success. Request mapping happens inside the try, so errors
     * from building the request become failures the same way network errors do.
     */
    override suspend fun execute(command: BookingDraft): Result<BookingException, BookingToken> {
        return try {
            val request = ReservingSeatsRequestMapper.toRequest(
                draft = command,
                appInfo = bookingEnvironment.applicationInfo,
                deviceInfo = bookingEnvironment.deviceInfo,
                sessionInfo = bookingEnvironment.sessionId,
                advertisingInfo = bookingEnvironment.adAttribution,
                authInfo = authInfoProvider.authInfo,
                json = bookingCache.requireBooking()
            )
            
            val result = withContext(ioDispatcher) {
                apiHolder.bookingApi.reservingSeats(request)
            }

            when (result) {
                is ReservingSeatsResult.ReservingSeatsSuccess -> {
                    // The cache is updated before the token is returned, so later steps read the
                    // reserved-seats state.
                    bookingCache.saveBooking(result.seatsReservedStateJson)
                    ResultFactory.success(result.seatsReservedStateJson.token)
                }

                is ReservingSeatsResult.ReservingSeatsError -> {
                    ResultFactory.failure(error = result.error)
                }
            }
        } catch (cancellation: CancellationException) {
            // Rethrown before the generic catch so cancellation is not turned into a failure
            // result.
            throw cancellation
        } catch (e: Exception) {
            ResultFactory.failure(
                error = when (e) {
                    is SocketTimeoutException -> {
                        // A timeout becomes a seats-reservation failure carrying the original
                        // draft; any other exception maps to Unknown. Both keep the caught
                        // exception as the cause.
                        BookingException.Reason.SeatsReservationFailed(command).toException(e)
                    }

                    else -> {
                        BookingException.Reason.Unknown.toException(e)
                    }
                }
            )
        }
    }
}
