/*
 * Turns a ticket status check response into one of several outcomes. On success the action field
 * is parsed as a booking status. That status decides whether the result is issued, booked, in
 * progress, not found, unknown, or a bare action, and only the issued and booked outcomes parse
 * the full object into a state. Fail always yields Unknown as the reason, and any other status
 * throws IllegalStateException.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import jsonutils.JsonFieldReader
import ru.zenvinex.booking.data.network.model.TicketBookedStateJson
import ru.zenvinex.booking.data.network.model.TicketIssuedStateJson
import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson
import ru.zenvinex.booking.domain.BookingException

internal class TicketCheckingResponseDeserializer : JsonDeserializer<TicketCheckingResult> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TicketCheckingResult = when (val status = JsonFieldReader.readString(json, "status")) {
        "success" -> {
            // Only the action field is read at this point. Statuses without their own branch are
            // passed back unchanged as an action result.
            val result = when (val requestFormat = context.deserialize<BookingStatusJson>(
                json.asJsonObject["action"], 
                BookingStatusJson::class.java)
            ) {
                BookingStatusJson.PAYMENT_ACCEPTED -> TicketCheckingResult.TicketCheckingNotFound
                BookingStatusJson.ISSUING_TICKET_FAULT -> TicketCheckingResult.TicketCheckingInProgress
                BookingStatusJson.PAYMENT_AUTHORIZED, BookingStatusJson.GDS_PAYMENT_AUTHORIZED -> TicketCheckingResult.TicketCheckingUnknown
                BookingStatusJson.TICKET_ISSUED, BookingStatusJson.TICKET_CERTIFIED, BookingStatusJson.COMPLETED -> {
                    val ticketCheckingResult = context.deserialize<TicketIssuedStateJson>(json, TicketIssuedStateJson::class.java)
                    TicketCheckingResult.TicketCheckingIssued(
                        issuedStateJson = ticketCheckingResult
                    )
                }
                BookingStatusJson.TICKET_BOOKED -> {
                    // If the payment object or the pay_states array is missing, or has the wrong
                    // JSON type, the exception is caught and the value is treated as null.
                    val payStates = try {
                        json.asJsonObject.getAsJsonObject("payment").getAsJsonArray("pay_states")
                    } catch (e: Exception) {
                        null
                    }
                    // Only an array that exists and is empty counts as unpaid. A missing array
                    // gives false, so the booked state is parsed instead.
                    val ticketIsNotPayed =  payStates != null && payStates.size() == 0 
                    if (ticketIsNotPayed) {
                        TicketCheckingResult.TicketCheckingAction(requestFormat)
                    } else TicketCheckingResult.TicketCheckingBooked(
                            bookedStateJson = context.deserialize(json, TicketBookedStateJson::class.java)
                        )
                    }
                else -> TicketCheckingResult.TicketCheckingAction(
                    action = requestFormat
                )
            }
            result
        }
        "fail" -> {
            val body = context.deserialize<ErrorJson>(json, ErrorJson::class.java)
            // The error code is kept on the exception but is never mapped to a specific reason.
            val reason = BookingException.Reason.Unknown
            val exception = BookingException(reason, body.error, body.message)
            TicketCheckingResult.TicketCheckingError(exception)
        }
        else -> error("неизвестный тип ответа")
    }
}
