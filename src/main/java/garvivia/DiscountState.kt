/*
 * A discount is either shown with text and a non-refundable-selection flag, absent, or hidden.
 */
package garvivia

import text.UiText

sealed class DiscountState {

    class DiscountWithText(val discountText: UiText, val isNonRefundableDiscountSelected: Boolean) : DiscountState()
    object NoDiscount : DiscountState()
    object DiscountHidden : DiscountState()
}
