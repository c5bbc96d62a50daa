package app.booking.services

/**
 * Describes possible types of clicks on cross sale buttons.
 *
 * @property code analytics value of the type.
 */
enum class ClickType(val code: String) {
    /**
     * Codes are sent as click_type; changing a string changes reported analytics values.
     */
    CHOICE_OPTION("choice_option"),
    CLOSE("close"),
    OPEN_BOTTOM_SHEET("open_bottom_sheet"),
    INFO_REDIRECT("info_redirect")
}
