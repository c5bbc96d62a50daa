/*
 * Enumerates the reasons a passenger may give for a refund.
 */
package refund

/** Причина возврата. */
enum class RefundReason {
    FLIGHT_CANCELLATION,
    FLIGHT_DELAY,
    COUNTRY_BAN,
    PASSENGER_ILLNESS,
    DEATH,
    VISA_REFUSAL,
}
