package app.booking.analytics

/**
 * code is the value sent as click_place in VelmeTorClickEvent.
 */
internal enum class ClickPlace(val code: String) {
    BOTTOM_SHEET(code = "bottom_sheet"),
    BOOKING_PAGE(code = "booking_page")
}
