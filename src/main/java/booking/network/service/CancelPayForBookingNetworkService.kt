/*
 * Cancels the payment for the booking currently held in the booking store by sending its token to
 * the booking API on the IO dispatcher. The API's typed result maps directly onto a Result.
 */
package booking.network.service

import booking.state.BookingStateStore
import booking3.CancelBookingUseCase
import result.Result
import result.ResultFactory
import ru.zenvinex.booking.data.network.api.ApiServices
import ru.zenvinex.booking.data.network.api.CancelPaymentRequestJson
import ru.zenvinex.booking.data.network.api.CancelPaymentResult
import ru.zenvinex.booking.domain.BookingException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CancelPayForBookingNetworkService(
    private val apiHolder: ApiServices,
    private val bookingCache: BookingStateStore,
    private val ioDispatcher: CoroutineDispatcher
) : CancelBookingUseCase() {

    override suspend fun execute(): Result<BookingException, Unit> {
        return try {
            // Fails with an exception when the store holds no booking, which the catch below
            // reports as an Unknown reason.
            val bookingToken = bookingCache.requireBooking().token
            val request = CancelPaymentRequestJson(bookingToken, null)
            val response = withContext(ioDispatcher) {
                apiHolder.bookingApi.cancelPayment(request)
            }

            // The API's own error is passed through as the failure without being wrapped.
            when (response) {
                CancelPaymentResult.CancelPaymentSuccess -> ResultFactory.success(Unit)
                is CancelPaymentResult.CancelPaymentError -> ResultFactory.failure(response.error)
            }
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation is not swallowed as an Unknown failure.
            if (e is CancellationException) {
                throw e
            }

            ResultFactory.failure(BookingException.Reason.Unknown.toException(e))
        }
    }
}
