package ru.zenvinex.api.account.model.booking_get

import ru.zenvinex.api.booking.model.BaseTicketResponse

/**
 * A booking of the account as account/booking/get answers it (and as the order list keeps it for
 * offline use).
 */
class BookingGetResponse : BaseTicketResponse()
