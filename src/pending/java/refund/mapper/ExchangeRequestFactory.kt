package refund.mapper

import account.AccountView
import app.booking.BookingRepository
import app.locale.codes.CountryCode
import app.locale2.DateUtils
import app.locale.codes.LanguageCode
import refund.RefundRequest2
import refund.toBackendName
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.refund.data.network.model.ExchangeRequest
import ru.zenvinex.refund.data.network.model.ExchangeRequestData

class ExchangeRequestFactory(
    private val account: AccountView,
    private val bookingRepo: BookingRepository
) {
    fun createExchangeRequest(data: RefundRequest2): ExchangeRequest {
        // With no current ticket, the token, language and country all fall back to empty strings.
        val ticket = bookingRepo.currentTicketResponse()

        return ExchangeRequest(
            account.token.orEmpty(),
            BookingToken(ticket?.token.orEmpty()),
            ExchangeRequestData(
                data.category.toBackendName(),
                data.startDate?.let { DateUtils.dateToString(it) }.orEmpty(),
                data.endDate?.let { DateUtils.dateToString(it) },
                data.ticketDescription,
            ),
            LanguageCode.requireValid(ticket?.languageCode.orEmpty()),
            CountryCode.validate(ticket?.countryCode.orEmpty()),
        )
    }
}
