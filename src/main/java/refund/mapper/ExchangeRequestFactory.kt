/*
 * Assembles an exchange request from the refund input, the account token and the booking
 * repository's current ticket.
 */
package refund.mapper

import account.AccountView
import app.order.domain.BookingRepository
import app.locale.codes.CountryCode
import app.locale2.DateUtils
import app.locale.codes.LanguageCode
import refund.RefundRequest2
import refund.backendName
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.refund.data.network.model.ExchangeRequest
import ru.zenvinex.refund.data.network.model.ExchangeRequestData

class ExchangeRequestFactory(
    private val account: AccountView,
    private val bookingRepo: BookingRepository
) {
    fun createExchangeRequest(data: RefundRequest2): ExchangeRequest {
        // The ticket may be null; its token, language and country then fall back to empty strings
        // before validation.
        val ticket = bookingRepo.ticket

        return ExchangeRequest(
            account.token.orEmpty(),
            ticket?.token.orEmpty(),
            ExchangeRequestData(
                data.category.backendName(),
                data.startDate?.let { DateUtils.formatIsoDate(it) }.orEmpty(),
                data.endDate?.let { DateUtils.formatIsoDate(it) },
                data.ticketDescription,
            ),
            LanguageCode.requireValid(ticket?.languageCode.orEmpty()).code,
            CountryCode.validate(ticket?.countryCode.orEmpty()).code,
        )
    }
}
