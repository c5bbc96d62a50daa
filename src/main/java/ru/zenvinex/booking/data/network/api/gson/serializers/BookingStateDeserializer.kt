/*
 * Reads a booking in two passes. First the action field alone is deserialized into
 * BookingStatusJson, then the when maps it to a concrete state class, and finally the whole object
 * is deserialized again as that class through the context. The when is an expression with no else
 * branch, so it must cover every enum constant: a new status does not compile until it is mapped
 * here.
 */
package ru.zenvinex.booking.data.network.api.gson.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import ru.zenvinex.booking.data.network.api.BOOKING_STATE_TYPE_FIELD_NAME
import ru.zenvinex.booking.data.network.model.BookingCreatedStateJson
import ru.zenvinex.booking.data.network.model.BookingStateJson
import ru.zenvinex.booking.data.network.model.BookingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.BookingTicketStateJson
import ru.zenvinex.booking.data.network.model.FareFoundStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketFaultStateJson
import ru.zenvinex.booking.data.network.model.IssuingTicketStateJson
import ru.zenvinex.booking.data.network.model.PaymentCompletedStateJson
import ru.zenvinex.booking.data.network.model.ReservingSeatsFaultStateJson
import ru.zenvinex.booking.data.network.model.ReservingSeatsStateJson
import ru.zenvinex.booking.data.network.model.SearchingFareFaultStateJson
import ru.zenvinex.booking.data.network.model.SearchingFareStateJson
import ru.zenvinex.booking.data.network.model.SeatsReservedStateJson
import ru.zenvinex.booking.data.network.model.TicketBookedStateJson
import ru.zenvinex.booking.data.network.model.TicketCancelledStateJson
import ru.zenvinex.booking.data.network.model.TicketIssuedStateJson
import ru.zenvinex.booking.data.network.model.TicketPaymentFaultStateJson
import ru.zenvinex.booking.data.network.model.TicketPostprocessingStateJson
import ru.zenvinex.booking.data.network.model.booking.BookingStatusJson

/**
 * Reads a booking into the state class that its "action" names. The states in progress on the
 * server (a rollback, a payment not settled yet) read as the state they continue from.
 */
class BookingStateDeserializer : JsonDeserializer<BookingStateJson> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BookingStateJson {
        // A missing action field, or a value Gson's enum handling does not recognise, comes back
        // as null here and becomes a JsonParseException showing the raw value. A non-object json
        // makes asJsonObject throw first.
        val action = context.deserialize<BookingStatusJson?>(
            json.asJsonObject[BOOKING_STATE_TYPE_FIELD_NAME],
            BookingStatusJson::class.java,
        ) ?: throw JsonParseException("Unknown booking action: ${json.asJsonObject[BOOKING_STATE_TYPE_FIELD_NAME]}")
        // Several statuses share one class, so the class alone does not tell which status the
        // server sent.
        val stateClass = when (action) {
            BookingStatusJson.BOOKING_CREATED -> BookingCreatedStateJson::class.java
            // A rollback to creation reads as a fare search in progress.
            BookingStatusJson.SEARCHING_FARE,
            BookingStatusJson.ROLLBACKING_TO_CREATE -> SearchingFareStateJson::class.java
            BookingStatusJson.FARE_FOUND -> FareFoundStateJson::class.java
            BookingStatusJson.SEARCHING_FARE_FAULT -> SearchingFareFaultStateJson::class.java
            BookingStatusJson.RESERVING_SEATS -> ReservingSeatsStateJson::class.java
            BookingStatusJson.SEATS_RESERVED -> SeatsReservedStateJson::class.java
            BookingStatusJson.RESERVING_SEATS_FAULT -> ReservingSeatsFaultStateJson::class.java
            BookingStatusJson.BOOKING_TICKET -> BookingTicketStateJson::class.java
            BookingStatusJson.BOOKING_TICKET_FAULT -> BookingTicketFaultStateJson::class.java
            // The payment steps before authorization all read as a booked ticket.
            BookingStatusJson.TICKET_BOOKED,
            BookingStatusJson.PAYMENT_ACCEPTING,
            BookingStatusJson.PAYMENT_ACCEPTED,
            BookingStatusJson.GDS_PAYMENT_PROCESSING,
            BookingStatusJson.GDS_PAYMENT_ACCEPTED -> TicketBookedStateJson::class.java
            BookingStatusJson.GDS_PAYMENT_FAULT -> TicketPaymentFaultStateJson::class.java
            // Both kinds of authorization read as a completed payment.
            BookingStatusJson.PAYMENT_AUTHORIZED,
            BookingStatusJson.GDS_PAYMENT_AUTHORIZED -> PaymentCompletedStateJson::class.java
            BookingStatusJson.ISSUING_TICKET -> IssuingTicketStateJson::class.java
            BookingStatusJson.ISSUING_TICKET_FAULT -> IssuingTicketFaultStateJson::class.java
            // Issued, certified and completed all read as an issued ticket.
            BookingStatusJson.TICKET_ISSUED,
            BookingStatusJson.TICKET_CERTIFIED,
            BookingStatusJson.COMPLETED -> TicketIssuedStateJson::class.java
            BookingStatusJson.POSTPROCESSING -> TicketPostprocessingStateJson::class.java
            BookingStatusJson.CANCELLED -> TicketCancelledStateJson::class.java
        }
        // The concrete class is passed, not BookingStateJson. Asked for BookingStateJson, the
        // context would call back into the deserializer registered for that type.
        return context.deserialize(json, stateClass)
    }
}
