/*
 * Builds the network refund request from the user's RefundRequest2, the account token and the
 * booking currently held by BookingRepository. It adds a text summary of the selected tickets to
 * the free-text description. A missing token or booking is sent as empty strings rather than
 * stopping the request.
 */
package refund.mapper

import account.AccountView
import app.locale.codes.CountryCode
import app.locale.codes.LanguageCode
import app.order.domain.BookingRepository
import refund.RefundRequest2
import refund.RefundTicketDescription
import refund.backendName
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.refund.data.network.model.RefundRequestData

internal class RefundRequestFactory(
    private val account: AccountView,
    private val bookingRepo: BookingRepository,
) {

    private fun describeSelectedTickets(selectedTicketInfo: RefundTicketDescription?): String {
        // Returns an empty string for no selection, which the blank filter in toRefundRequest then
        // drops.
        selectedTicketInfo ?: return ""
        if (selectedTicketInfo.isDescriptionAvailable()) {
            return "Все билеты"
        }

        // With PNRs A and B this gives the header line, then "PNR: A Маршрут: ..." and "Пассажиры:
        // x,y" on separate lines, then the same for B, with no newline after the last group.
        return buildString {
            append("Выбранные билеты: \n")
            selectedTicketInfo.getDescriptions().forEachIndexed { index, pnr ->
                append("PNR: $pnr ")
                append("Маршрут: ${selectedTicketInfo.getDescriptionForPnr(pnr)}")
                append("\n")
                append("Пассажиры: ${selectedTicketInfo.getDescriptionsForPnr(pnr).joinToString(",")}")

                // Compares against the last index so the newline is written only between PNR
                // groups.
                if (index != selectedTicketInfo.getDescriptions().size - 1) {
                    append("\n")
                }
            }
        }
    }

    fun toRefundRequest(data: RefundRequest2): ru.zenvinex.refund.data.network.model.RefundRequest {
        // A null booking gives an empty booking token and passes empty language and country codes
        // to the locale validators.
        val bookResponse = bookingRepo.ticket
        // The description joins the user text and the ticket summary with a newline, skipping
        // blank parts; if both are blank, it is an empty string.
        return ru.zenvinex.refund.data.network.model.RefundRequest(
            authToken = account.token ?: "",
            bookingToken = bookResponse?.token ?: "",
            data = RefundRequestData(
                type = data.category.backendName(),
                cause = data.reason?.backendName(),
                cancelSeats = data.cancelSeats,
            ),
            lang = LanguageCode
                .requireValid(bookResponse?.languageCode ?: "").code,
            country = CountryCode
                .validate(bookResponse?.countryCode ?: "").code,
            attachmentTokens = data.attachmentTokens?.map { it.value },
            description = listOf(data.ticketDescription, describeSelectedTickets(data.refundTicketDescription)).filter { it.isNotBlank() }.joinToString("\n")
        )
    }
}
