/*
 * Return parameters that report one fixed label for a tap on security info.
 */
package app.booking.security

import app.params.ReturnParams

class SecurityInfoTapEvent : ReturnParams() {
    override val label: String
        get() = "booking.step2.card_screen.security_info.tap"
}
