package app.booking4

import app.locale2.DateUtils
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.api.booking.model.BaseTicketResponse
import ru.zenvinex.core.main.model.BookingAction
import java.util.Date

internal fun BaseTicketResponse.resolveAction(): String {
    return if (
        this is BookingGetResponse
        && (BookingAction.SEATS_RESERVED.getKey() == action || BookingAction.TICKET_BOOKED.getKey() == action)
        && accountStatus == "canceled"
    ) {
        "canceled"
    } else {
        action.orEmpty()
    }
}

internal fun BaseTicketResponse.isBookingExpired(): Boolean {
    return bookingExpireTime.isPastDate()
}

private fun String?.isPastDate(): Boolean {
    var isPast: Boolean = false
    if (this != null) {
        val date = DateUtils.parseOrNull(this, "")
            ?: DateUtils.parseOrNull(this, "yyyy-MM-dd'T'HH:mm:ss'Z'")
            ?: DateUtils.parseOrNull(this, "yyyy-MM-dd HH:mm")
        isPast = if (date != null) DateUtils.isBefore(date, Date()) else false
    }

    return isPast
}
