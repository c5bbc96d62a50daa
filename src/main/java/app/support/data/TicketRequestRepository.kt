/*
 * Implements BookingRepository by turning an order into a support ticket: the factory builds the
 * request from the auth token, order parameters and form, and the data source sends it.
 */
package app.support.data

import app.booking7.BookingRepository
import app.locale.codes.CountryCode
import app.locale.codes.LanguageCode
import kotlin.Triple
import ticketform.TicketForm
import ru.zenvinex.api_impl.tools.handleStatus
import ru.zenvinex.core.main.model.BookingToken
import velvezo.CreateTicketRepository
import support.ticket.TicketRequestFactory
import io.reactivex.rxjava3.core.Completable

class TicketRequestRepository(
    private val dataSource: CreateTicketRepository,
    private val requestMapper: TicketRequestFactory
) : BookingRepository {

    override fun createOrder(
        authToken: String,
        orderParams: Triple<BookingToken, LanguageCode, CountryCode>,
        form: TicketForm
    ): Completable {
        val request = requestMapper.create(authToken, orderParams, form)
        // The response passes through handleStatus and then ignoreElement, which discards the
        // emitted value so callers see only completion or error.
        return dataSource.createTicket(request).handleStatus().ignoreElement()
    }
}
