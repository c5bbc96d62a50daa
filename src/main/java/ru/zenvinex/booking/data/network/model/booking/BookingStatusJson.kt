/*
 * Gson maps booking status strings from the server onto these constants through each
 * @SerializedName value, so the wire string, not the constant name, must match the JSON. Renaming
 * a constant leaves the JSON format unchanged, but editing an annotation string changes what is
 * accepted.
 */
package ru.zenvinex.booking.data.network.model.booking

import com.google.gson.annotations.SerializedName

enum class BookingStatusJson {
    /**
     * The wire value "created" becomes BOOKING_CREATED, so the constant name and the JSON string
     * differ here.
     */
    @SerializedName("created")
    BOOKING_CREATED,

    @SerializedName("searching_fare")
    SEARCHING_FARE,

    @SerializedName("fare_found")
    FARE_FOUND,

    /**
     * "fare_fault" is read as SEARCHING_FARE_FAULT, not as a FARE_FAULT constant.
     */
    @SerializedName("fare_fault")
    SEARCHING_FARE_FAULT,

    /**
     * "rollbacking_to_created" maps to ROLLBACKING_TO_CREATE, whose name ends differently from the
     * string.
     */
    @SerializedName("rollbacking_to_created")
    ROLLBACKING_TO_CREATE,

    @SerializedName("reserving_seats")
    RESERVING_SEATS,

    @SerializedName("seats_reserved")
    SEATS_RESERVED,

    @SerializedName("reserving_seats_fault")
    RESERVING_SEATS_FAULT,

    @SerializedName("booking_ticket")
    BOOKING_TICKET,

    @SerializedName("ticket_booked")
    TICKET_BOOKED,

    @SerializedName("booking_ticket_fault")
    BOOKING_TICKET_FAULT,

    @SerializedName("payment_accepting")
    PAYMENT_ACCEPTING,

    @SerializedName("payment_accepted")
    PAYMENT_ACCEPTED,

    @SerializedName("payment_authorized")
    PAYMENT_AUTHORIZED,

    @SerializedName("gds_payment_processing")
    GDS_PAYMENT_PROCESSING,

    @SerializedName("gds_payment_accepted")
    GDS_PAYMENT_ACCEPTED,

    @SerializedName("gds_payment_authorized")
    GDS_PAYMENT_AUTHORIZED,

    @SerializedName("gds_payment_fault")
    GDS_PAYMENT_FAULT,

    @SerializedName("issuing_ticket")
    ISSUING_TICKET,

    @SerializedName("issuing_ticket_fault")
    ISSUING_TICKET_FAULT,

    @SerializedName("ticket_issued")
    TICKET_ISSUED,

    @SerializedName("ticket_certified")
    TICKET_CERTIFIED,

    @SerializedName("completed")
    COMPLETED,

    @SerializedName("postprocessing")
    POSTPROCESSING,

    /**
     * The JSON spelling "canceled" has one "l", while the constant CANCELLED has two.
     */
    @SerializedName("canceled")
    CANCELLED
}
