package booking.analytics

/**
 * Cross-sale kinds as analytics reports them; analyticsName is the value sent as the item name.
 */
enum class AnalyticsItemType(val analyticsName: String) {
    BAGGAGE("additional_baggage"),
    SEAT_SELECTION("seat_selection"),
    REFUND("refund"),
    GUARANTEE("guarantee"),
    ONLINE_REGISTRATION("online_registration"),
    PRIORITY_SUPPORT("priority_support"),
    MEAL("meal"),
    INSURANCE("insurance"),
    INSURANCE_PACKETS("insurance_packets"),
    ALFA_COVERAGE("alfa_coverage"),
    VIP("vip"),
}
