package refund.mapper

import account.AccountView
import app.locale.codes.CountryCode
import app.locale.codes.LanguageCode
import booking.BookingRepository
import refund.RefundRequestParams
import refund.RefundTicketDescription
import refund.toBackendName
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.refund.data.network.model.RefundRequestData

internal class RefundRequestFactory(
    private val account: AccountView,
    private val bookingRepo: BookingRepository,
) {

    private fun describeSelectedTickets(selectedTicketInfo: RefundTicketDescription?): String {
        // With no selection, an empty string is sent rather than null.
        selectedTicketInfo ?: return ""
        // When this flag is set, a fixed summary replaces the per-PNR listing.
        if (selectedTicketInfo.isDescriptionAvailable) {
            return "Все билеты"
        }

        return buildString {
            append("Выбранные билеты: \n")
            // Each PNR gives one route line and one line of comma-joined passengers.
            selectedTicketInfo.descriptions.forEachIndexed { index, pnr ->
                append("PNR: $pnr ")
                append("Маршрут: ${selectedTicketInfo.getDescriptionForPnr(pnr)}")
                append("\n")
                append("Пассажиры: ${selectedTicketInfo.getDescriptionsForPnr(pnr).joinToString(",")}")

                // A newline goes only between entries, so the text never ends with a line break.
                if (index != selectedTicketInfo.descriptions.size - 1) {
                    append("\n")
                }
            }
        }
    }

    fun toRefundRequest(data: RefundRequestParams): ru.zenvinex.refund.data.network.model.RefundRequest {
        val bookResponse = bookingRepo.getBooking()
        return ru.zenvinex.refund.data.network.model.RefundRequest(
            memberToken = account.getToken() ?: "",
            booking = BookingToken(bookResponse?.token ?: ""),
            data = RefundRequestData(
                category = data.category.toBackendName(),
                type = data.reason?.toBackendName(),
                description = data.ticketDescription,
                cancelSeats = data.cancelSeats,
            ),
            languageCode = LanguageCode
                .requireValid(bookResponse?.languageCode ?: ""),
            countryCode = CountryCode
                .validate(bookResponse?.countryCode ?: ""),
            attachmentsFileHashes = data.attachmentTokens?.map { it.fileHash() },
            selectedTicketRoutes = describeSelectedTickets(data.refundTicketDescription)
        )
    }
}
