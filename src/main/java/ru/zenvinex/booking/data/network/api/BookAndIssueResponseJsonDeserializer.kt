/*
 * Gson deserializer that turns a book-and-issue response into either a Success holding a concrete
 * booking state or an Error holding a BookingException. The string field "status" picks the
 * branch. On "success", the "action" field is read as BookingStatusJson and only chooses which
 * BookingStateJson subclass the whole object is parsed as. On "fail", the ErrorJson code is mapped
 * to a BookingException.Reason, and the exception is returned inside Error rather than thrown. Any
 * other status, and any action with no matching state class, throws IllegalStateException through
 * error().
 */
package ru.zenvinex.booking.data.network.api

import app.booking.request.BookingRequestType
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.BookingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketStateJson
import ru.zenvinex.booking.data.network.model.PaymentCompletedStateJson
import ru.zenvinex.booking.data.network.model.TicketBookedStateJson
import ru.zenvinex.booking.data.network.model.TicketIssuedStateJson
import ru.zenvinex.booking.data.network.model.TicketPaymentFaultStateJson
import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson
import ru.zenvinex.booking.domain.BookingException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import jsonutils.JsonFieldReader
import java.lang.reflect.Type

internal class BookAndIssueResponseJsonDeserializer : JsonDeserializer<BookAndIssueResponseJson> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BookAndIssueResponseJson {
        // Matching is exact on the raw string, so a value such as "pending" or "Success" goes to
        // the else branch and throws.
        return when (JsonFieldReader.readString(json, "status")) {
            "success" -> BookAndIssueResponseJson.Success(
                context.deserialize<BookingStateJson>(
                    json,
                    when (val status = context.deserialize<BookingStatusJson>(
                        json.asJsonObject["action"],
                        BookingStatusJson::class.java
                    )) {
                        // The same top-level json element is passed on, so the chosen subclass
                        // reads its fields from the whole response object; TICKET_ISSUED and
                        // COMPLETED both yield TicketIssuedStateJson.
                        BookingStatusJson.TICKET_ISSUED,
                        BookingStatusJson.COMPLETED -> TicketIssuedStateJson::class.java

                        BookingStatusJson.BOOKING_TICKET_FAULT -> BookingTicketFaultStateJson::class.java

                        BookingStatusJson.TICKET_BOOKED,
                        BookingStatusJson.PAYMENT_ACCEPTED,
                        BookingStatusJson.GDS_PAYMENT_ACCEPTED -> TicketBookedStateJson::class.java

                        BookingStatusJson.GDS_PAYMENT_FAULT -> TicketPaymentFaultStateJson::class.java

                        BookingStatusJson.ISSUING_TICKET -> IssuingTicketStateJson::class.java

                        BookingStatusJson.ISSUING_TICKET_FAULT -> IssuingTicketFaultStateJson::class.java

                        BookingStatusJson.PAYMENT_AUTHORIZED,
                        BookingStatusJson.GDS_PAYMENT_AUTHORIZED -> PaymentCompletedStateJson::class.java

                        // Every remaining constant is listed instead of using else, so this when
                        // stays exhaustive; adding a constant to BookingStatusJson stops
                        // compilation here until it is given a state class or added to this error
                        // group.
                        BookingStatusJson.CANCELLED,
                        BookingStatusJson.BOOKING_CREATED,
                        BookingStatusJson.SEARCHING_FARE,
                        BookingStatusJson.FARE_FOUND,
                        BookingStatusJson.SEARCHING_FARE_FAULT,
                        BookingStatusJson.RESERVING_SEATS,
                        BookingStatusJson.RESERVING_SEATS_FAULT,
                        BookingStatusJson.SEATS_RESERVED,
                        BookingStatusJson.BOOKING_TICKET,
                        BookingStatusJson.PAYMENT_ACCEPTING,
                        BookingStatusJson.ROLLBACKING_TO_CREATE,
                        BookingStatusJson.POSTPROCESSING,
                        BookingStatusJson.GDS_PAYMENT_PROCESSING,
                        BookingStatusJson.TICKET_CERTIFIED -> error("неподдерживаемый статус букинга: $status")
                    }
                )
            )

            "fail" -> {
                // The error code and message come from the same top-level object that carried
                // "status".
                val errorJson = context.deserialize<ErrorJson>(json, ErrorJson::class.java)
                // The reason is chosen by an exact, case-sensitive match on the error code, while
                // code and message keep the raw server values. For example, "promocodeinvalid"
                // becomes Reason.Promocode, but "PromocodeInvalid" matches no branch and becomes
                // Reason.Unknown.
                val exception = BookingException(
                    reason = when (errorJson.error) {
                        "serverError" -> BookingException.Reason.Service.Server()
                        "wrongToken" -> BookingException.Reason.Service.WrongToken()
                        "requestFormat" -> BookingException.Reason.Service.RequestFormat()
                        "unauthorized" -> BookingException.Reason.Unauthorized

                        "segmentsNotConfirmed" -> BookingException.Reason.SegmentsNotConfirmed
                        "seatSelectionError" -> BookingException.Reason.SeatSelection
                        "alreadyCompletedError" -> BookingException.Reason.ProcessFailed(
                            requestType = BookingRequestType.PAYMENT
                        )
                        "priceIncreased" -> {
                            // For "priceIncreased" the same object is parsed a second time as
                            // PriceIncreaseJson, which supplies the old and new amounts for the
                            // reason.
                            val d = context.deserialize<PriceIncreaseJson>(json, PriceIncreaseJson::class.java)
                            BookingException.Reason.PriceIncreased(d.oldAmount, d.newAmount)
                        }
                        "paymentAlreadyStarted" -> BookingException.Reason.PaymentStarted()

                        "priceError" -> BookingException.Reason.Price
                        "bookingDuplicatesError" -> BookingException.Reason.Duplicate

                        "promocodeexpirederror",
                        "promocodemaxusedreached",
                        "promocodenotappliable",
                        "promocodeattempsamountexceed",
                        "promocodeinvalidcodeerror",
                        "promocodecurrencyinvalid",
                        "promocodealreadyutilized",
                        "promocodeincorrectdevice",
                        "promocodenotspecified",
                        "promocodeincorrectagent",
                        "promocodenotfirstbuy",
                        "promocodeinvalid" ->
                            BookingException.Reason.Promocode

                        else ->
                            BookingException.Reason.Unknown
                    },
                    code = errorJson.error,
                    message = errorJson.message,
                )

                // The failure is handed back as a value, so the caller gets a
                // BookAndIssueResponseJson in both the success and the fail case.
                return BookAndIssueResponseJson.Error(exception)
            }

            else -> error("неизвестный тип ответа")
        }
    }
}
