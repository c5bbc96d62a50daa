/*
 * Maps each ancillary kind to its string code. Codes do not match the constant names; for example,
 * REFUND maps to kb_refund.
 */
package app.ancillary3

enum class AncillaryType(val type: String) {
    MEAL("meal"),
    BAGGAGE_ADDITIONAL("additional_baggage"),
    SEAT_SELECTION("seat_selection"),
    REFUND("kb_refund"),

    GUARANTEE("virtual_interline_insurance"),

    ONLINE_REGISTRATION("online_selvevia"),
    PRIORITY_SUPPORT("support"),
    RZD_BEDDING("bedding_selection"),
    INSURANCE_PACKETS("insurance_packets");
}
