package addon

/**
 * Kind of add-on a payment details row shows: the additional service kinds plus the cart's baggage.
 */
enum class AddonType {
    BAGGAGE,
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
}
