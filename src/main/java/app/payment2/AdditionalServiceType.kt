/*
 * Kinds of additional service used to tag each PaymentAdditionalDetails line.
 */
package app.payment2

enum class AdditionalServiceType{
    GUARANTEE,
    COVERAGE,
    INSURANCE,
    ONLINE_REG,
    REFUND,
    VIP,
    SEAT_SELECTION,
    PRIORITY_SUPPORT,
    MEAL,
    RZD_BEDDING,
    INSURANCE_PACKETS,
    ;
}
