/*
 * Pairs a button's visible label with a fixed type whose key is the stable identifier that the
 * pop-up analytics events send next to the label.
 */
package app.analytics.booking

class ActionButton(
    val text: String,
    val type: ButtonType
) {
    /**
     * Keys are the strings sent as "name", so renaming one changes reported data.
     */
    enum class ButtonType(val key: String) {
        CLEAR("clear"),
        OPEN_ACCOUNT("open_account"),
        REFRESH("refresh"),
        RETURN_TO_HOME("return_to_home"),
        OPEN_ORDER("open_order"),
        CLOSE("close"),
        CHECK_INFORMATION("check_information"),
        RETURN_TO_PAYMENT("return_to_payment"),
        WRITE_TO_CHAT("write_to_chat")
    }
}
