/*
 * Polls the server for the ticket-checking result of the stored booking, turns it into a
 * PaymentStatus, and keeps the cached booking state in step with it. fetchPaymentStatus reads the
 * token from the BookingStateStore and sends the check request on the IO dispatcher. It passes the
 * reply to mapResponse, which saves a state supplied by the server, answers directly, or defers to
 * mapIssuingResponse or checkPaymentCompleted. Those two helpers read the cached booking, and for
 * a booked or paid state they save an issuing state built by BookingStateConverter. Any Exception
 * other than cancellation ends as an error Result instead of escaping fetchPaymentStatus.
 */
package booking.network.service

import app.payment.PaymentStatus
import app.payment.PaymentStatusProvider
import result.Result
import result.ResultFactory
import booking.state.BookingStateStore
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.zenvinex.booking.data.network.api.ApiServices
import ru.zenvinex.booking.data.network.api.TicketCheckingRequestJson
import ru.zenvinex.booking.data.network.api.TicketCheckingResult
import ru.zenvinex.booking.data.network.model.BookingCreatedStateJson
import ru.zenvinex.booking.data.network.model.BookingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.BookingTicketStateJson
import ru.zenvinex.booking.data.network.model.FareFoundStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketStateJson
import ru.zenvinex.booking.data.network.model.PaymentCompletedStateJson
import ru.zenvinex.booking.data.network.model.ReservingSeatsFaultStateJson
import ru.zenvinex.booking.data.network.model.ReservingSeatsStateJson
import ru.zenvinex.booking.data.network.model.SearchingFareFaultStateJson
import ru.zenvinex.booking.data.network.model.SearchingFareStateJson
import ru.zenvinex.booking.data.network.model.SeatsReservedStateJson
import ru.zenvinex.booking.data.network.model.TicketBookedStateJson
import ru.zenvinex.booking.data.network.model.TicketCancelledStateJson
import ru.zenvinex.booking.data.network.model.TicketIssuedStateJson
import ru.zenvinex.booking.data.network.model.TicketPaymentFaultStateJson
import ru.zenvinex.booking.data.network.model.TicketPostprocessingStateJson
import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson
import ru.zenvinex.booking.domain.BookingException

/**
 * bookingCache is shared by every step: it supplies the token and the current state, and several
 * mapping branches write to it. The state left in the cache after a call therefore depends on
 * which reply arrived. fetchPaymentStatus is the only non-private member declared here.
 */
internal class BookingCheckingNetworkService(
    private val apiHolder: ApiServices,
    private val bookingCache: BookingStateStore,
    private val ioDispatcher: CoroutineDispatcher,
) : PaymentStatusProvider() {

    /**
     * Without a stored token it returns a message error and makes no request. Otherwise it wraps
     * the token value in a TicketCheckingRequestJson and maps the reply. Exceptions from the
     * request, the cache or the mapping all reach the catch below, including the
     * IllegalStateException that checkPaymentCompleted throws for a payment-fault state.
     */
    override suspend fun fetchPaymentStatus(): Result<BookingException, PaymentStatus> {
        return try {
            val book = bookingCache.getToken()
            if (book == null) ResultFactory.error(BookingException.Type.Message.create("Букинг отсутствует"))
            else {
                val request = TicketCheckingRequestJson(book.value)
                // Only the network call runs on ioDispatcher; mapResponse and its cache writes run
                // on the caller's context after withContext returns.
                val response = withContext(ioDispatcher) { apiHolder.bookingApi.checkTicket(request) }
                mapResponse(response)
            }
        } catch (e: Exception) {
            // Cancellation must propagate; timeouts get their own error type
            if (e is CancellationException) throw e
            // Example: a read timeout during checkTicket yields error(BookingException(Timeout,
            // e)), keeping the cause, while an IllegalStateException from checkPaymentCompleted
            // yields error(Unknown.map(e)).
            ResultFactory.error(if (e is SocketTimeoutException) BookingException(BookingException.Type.Timeout, e) else BookingException.Type.Unknown.map(e))
        }
    }

    // When the server reports issuing, a booked or paid booking is moved to the issuing state
    private fun mapIssuingResponse(response: TicketCheckingResult.TicketCheckingAction): Result<BookingException, PaymentStatus> {
        // Any action other than ISSUING_TICKET short-circuits to success(Issuing) without reading
        // or changing the cache.
        return if (response.action == BookingStatusJson.ISSUING_TICKET) {
            // The when has no else branch, so it must name every subtype of the cached state, and
            // a new state type will not compile until a branch is added here. A booking that is
            // already issuing is reported as Issuing with no write.
            return when (val booked = bookingCache.requireBooking()) {
                is IssuingTicketStateJson -> ResultFactory.success(PaymentStatus.Issuing)
                is TicketBookedStateJson -> {
                    // After this replacement, a later check of the same booking lands in the
                    // IssuingTicketStateJson branch above and skips the conversion.
                    val issuing = BookingStateConverter.toIssuingTicketFromTicketBooked(booked)
                    bookingCache.saveBooking(issuing)
                    ResultFactory.success(PaymentStatus.Issuing)
                }
                is PaymentCompletedStateJson -> {
                    val issuing = BookingStateConverter.toIssuingTicketFromPaymentCompleted(booked)
                    bookingCache.saveBooking(issuing)
                    ResultFactory.success(PaymentStatus.Issuing)
                }
                is BookingCreatedStateJson -> {
                    // Every remaining state, including issued and cancelled ones, is reported as
                    // an error that names its action, and the cache is left as it was.
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is BookingTicketFaultStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is BookingTicketStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is FareFoundStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is IssuingTicketFaultStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is ReservingSeatsFaultStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is ReservingSeatsStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is SearchingFareFaultStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is SearchingFareStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is SeatsReservedStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is TicketCancelledStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is TicketIssuedStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is TicketPostprocessingStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
                is TicketPaymentFaultStateJson -> {
                    ResultFactory.error(BookingException.Type.Message.create("Требуется продолжение чекинга, но текущий статус ${booked.action}"))
                }
            }
        } else ResultFactory.success(PaymentStatus.Issuing)
    }

    /**
     * Reached when the server answers TicketCheckingUnknown, so the outcome is decided from the
     * cached state alone. PaymentCompleted gives PaymentCompleted with no write. TicketBooked is
     * converted to the issuing state and saved, and is still reported as PaymentCompleted.
     * TicketPaymentFault throws IllegalStateException through error(), which fetchPaymentStatus
     * turns into an Unknown error. All other states become message errors.
     */
    private fun checkPaymentCompleted(): Result<BookingException, PaymentStatus> {
        // As in mapIssuingResponse, this when is exhaustive without an else, so each new state
        // type needs its own branch here.
        return when (val booked = bookingCache.requireBooking()) {
            is PaymentCompletedStateJson -> ResultFactory.success(PaymentStatus.PaymentCompleted)
            is BookingCreatedStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is BookingTicketFaultStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is BookingTicketStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is FareFoundStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is IssuingTicketFaultStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is ReservingSeatsFaultStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is ReservingSeatsStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is SearchingFareFaultStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is SearchingFareStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is SeatsReservedStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is IssuingTicketStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is TicketBookedStateJson -> {
                val issuing = BookingStateConverter.toIssuingTicketFromTicketBooked(booked)
                bookingCache.saveBooking(issuing)
                ResultFactory.success(PaymentStatus.PaymentCompleted)
            }
            is TicketCancelledStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is TicketIssuedStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is TicketPostprocessingStateJson -> {
                ResultFactory.error(BookingException.Type.Message.create("Оплата завершена, но текущий статуы ${booked.action}"))
            }
            is TicketPaymentFaultStateJson -> error("некоректный статус")
        }
    }

    /**
     * Maps each reply kind to a status. Only Issued and Booked replies carry a state, and that
     * state is saved to the cache as received before the status is returned.
     */
    private fun mapResponse(response: TicketCheckingResult): Result<BookingException, PaymentStatus> {
        return when (response) {
            is TicketCheckingResult.TicketCheckingError -> ResultFactory.error(response.error)
            is TicketCheckingResult.TicketCheckingAction -> mapIssuingResponse(response)
            is TicketCheckingResult.TicketCheckingIssued -> {
                // The issued state from the server overwrites whatever was cached, then Completed
                // is returned.
                bookingCache.saveBooking(response.issuedStateJson)
                ResultFactory.success(PaymentStatus.Completed)
            }
            is TicketCheckingResult.TicketCheckingBooked -> {
                // A Booked reply stores the server's booked state and is reported as
                // PaymentFailed.
                bookingCache.saveBooking(response.bookedStateJson)
                ResultFactory.success(PaymentStatus.PaymentFailed)
            }
            // InProgress and NotFound are objects matched by equality, and neither touches the
            // cache; InProgress maps to IssuingFailed.
            TicketCheckingResult.TicketCheckingInProgress -> ResultFactory.success(PaymentStatus.IssuingFailed)
            // NotFound maps to PaymentAccepted.
            TicketCheckingResult.TicketCheckingNotFound -> ResultFactory.success(PaymentStatus.PaymentAccepted)
            // Unknown falls back to the cached state through checkPaymentCompleted.
            TicketCheckingResult.TicketCheckingUnknown -> checkPaymentCompleted()
        }
    }
}
