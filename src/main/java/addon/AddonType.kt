package addon

import addition.AdditionType

/**
 * An add-on service as the payment details show it, with the group it is listed under.
 */
enum class AddonType(val additionType: AdditionType) {
    BAGGAGE(AdditionType.AVIA),
    SEAT_SELECTION(AdditionType.AVIA),
    MEAL(AdditionType.AVIA),
    ONLINE_REG(AdditionType.AVIA),
    VIP(AdditionType.AVIA),
    RZD_BEDDING(AdditionType.RZD),
    GUARANTEE(AdditionType.GENERAL),
    COVERAGE(AdditionType.GENERAL),
    INSURANCE(AdditionType.GENERAL),
    INSURANCE_PACKETS(AdditionType.GENERAL),
    REFUND(AdditionType.GENERAL),
    PRIORITY_SUPPORT(AdditionType.GENERAL),
}
