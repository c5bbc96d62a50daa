/*
 * Enumerates booking states of an order, each paired with a fixed lowercase string key.
 */
package ru.zenvinex.core.main.model

/**
 * Статусы заказа
 */
enum class BookingAction(val key: String) {
    /**
     * Declaration order sets each ordinal, so inserting a constant shifts the ordinals of all
     * later ones, while keys stay unchanged.
     */
    CREATED("created"),
    SEARCHING_FARE("searching_fare"),
    FARE_FOUND("fare_found"),
    FARE_FAULT("fare_fault"),
    /**
     * The key is rollbacking_to_created, which does not match the constant name, so matching must
     * go by key.
     */
    ROLLBACKING_TO_CREATE("rollbacking_to_created"),
    RESERVING_SEATS("reserving_seats"),
    SEATS_RESERVED("seats_reserved"),
    RESERVING_SEATS_FAULT("reserving_seats_fault"),
    BOOKING_TICKET("booking_ticket"),
    TICKET_BOOKED("ticket_booked"),
    PAYMENT_ACCEPTING("payment_accepting"),
    PAYMENT_ACCEPTED("payment_accepted"),
    /**
     * GDS-prefixed states stand apart from their general counterparts, such as PAYMENT_ACCEPTED,
     * and carry their own keys.
     */
    GDS_PAYMENT_ACCEPTED("gds_payment_accepted"),
    PAYMENT_AUTHORIZED("payment_authorized"),
    GDS_VERIFICATION("gds_verification"),
    GDS_AUTHORIZED("gds_authorized"),
    ISSUING_TICKET("issuing_ticket"),
    TICKET_ISSUED("ticket_issued"),
    COMPLETED("completed"),
    POSTPROCESSING("postprocessing"),
    TICKET_POSTPONED("ticket_postponed"),
    TICKET_CERTIFIED("ticket_certified"),
    BOOKING_TICKET_FAULT("booking_ticket_fault"),
    ISSUING_TICKET_FAULT("issuing_ticket_fault"),
    GDS_PAYMENT_FAULT("gds_payment_fault"),
    PAYMENT_AUTHORIZATION("payment_authorization"),
    PAYMENT_CODE_CONFIRMED("payment_code_confirmed"),
    PAYMENT_PROCESSING_3DS("payment_processing_3ds"),
    PAYMENT_PROCESSED_3DS("payment_processed_3ds"),
}
