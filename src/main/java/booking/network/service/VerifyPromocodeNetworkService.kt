/*
 * Checks a promocode against the current booking. It reports a requested event, reads the booking
 * token from the state store, sends the verify call on the IO dispatcher and maps the reply
 * through PromocodeResponseMapper. Any failure is reported as a failed event and returned as
 * PromocodeResult.Error instead of being thrown.
 */
package booking.network.service

import app.promocode.VerifyPromocodeRequestFailed
import app.promocode.VerifyPromocodeRequested
import booking.app.BookingEventStoreHandler
import booking.state.BookingStateStore
import promo.model.PromocodeRepository
import promo.model.PromocodeResult
import ru.zenvinex.booking.data.network.api.ApiServices
import ru.zenvinex.booking.data.network.api.VerifyPromoCodeRequestJson
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal class VerifyPromocodeNetworkService(
    private val apiHolder: ApiServices,
    private val bookingCache: BookingStateStore,
    private val eventSender: BookingEventStoreHandler,
    private val ioDispatcher: CoroutineDispatcher
) : PromocodeRepository() {

    override suspend fun checkPromocode(promocode: String): PromocodeResult {
        try {
            eventSender.send(VerifyPromocodeRequested(promocode))
            // A missing booking token makes error() throw IllegalStateException. The catch below
            // turns it into a failed event and an Error result, so no network call is made.
            val bookingToken =
                bookingCache.getToken()
                    ?: error(
                        "Букинг отсутсвтует"
                            .toString()
                    )

            val request =
                VerifyPromoCodeRequestJson(
                    token = bookingToken.value,
                    promoCode = promocode
                )

            // Only the network call runs on ioDispatcher, and the result is mapped back on the
            // caller's context.
            val response =
                withContext(ioDispatcher) {
                    apiHolder.bookingApi.verifyPromoCode(request)
                }
            return PromocodeResponseMapper.toPromoResult(response)
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // reported as a promocode error.
            if (e is CancellationException) throw e
            eventSender.send(VerifyPromocodeRequestFailed(promocode, e))
            return PromocodeResult.Error(e)
        }
    }
}
