/*
 * Creates an order from an auth token, a booking token paired with language and country codes, and
 * the filled ticket form; the Completable signals when it is done.
 */
package app.booking7

import io.reactivex.rxjava3.core.Completable
import ticketform.TicketForm
import app.locale.codes.CountryCode
import app.locale.codes.LanguageCode
import kotlin.Triple
import ru.zenvinex.core.main.model.BookingToken

interface BookingRepository {

    fun createOrder(authToken: String, orderParams: Triple<BookingToken, LanguageCode, CountryCode>, form: TicketForm): Completable
}
