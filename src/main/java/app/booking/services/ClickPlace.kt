package app.booking.services

/**
 * Describes a place where the user has clicked a button for a cross sale product.
 *
 * @property code analytics value of the place.
 */
enum class ClickPlace(val code: String) {
    /**
     * Each code is sent as the click_place analytics value, so renaming changes reports.
     */
    BOTTOM_SHEET("bottom_sheet"),
    BOOKING_PAGE("booking_page")
}
