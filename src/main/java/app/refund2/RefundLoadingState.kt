/*
 * Immutable state for the refund loading screen; text ids default to RefundStrings constants, with
 * the button disabled, no refresh and no ticket.
 */
package app.refund2

import app.refund.navigation.RefundStrings
import refund.RefundCategory

data class RefundLoadingState(
    val title: Int = RefundStrings.TITLE_RES,
    val description: Int = RefundStrings.DESCRIPTION_RES,
    val buttonTextRes: Int = RefundStrings.BUTTON_TEXT_RES,
    val isButtonEnabled: Boolean = false,
    val isNeedRefreshOrder: Boolean = false,
    val openedTicket: RefundCategory? = null,
)
