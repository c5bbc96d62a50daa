/*
 * Holds the no-changes-found form and derives its title and description resources from whether
 * voluntary refund is selected.
 */
package app.refund2

import app.refund.navigation.RefundStrings

data class RefundNoChangesFoundState(
    val voluntaryRefundSelected: Boolean = false,
    val supportServiceSelected: Boolean = false,
    val confirmationSwitchOn: Boolean = false,
    val email: String = "",
) {
    /**
     * Recomputed on each read, so a copy with voluntaryRefundSelected = true switches both title
     * and description to the voluntary variants.
     */
    val titleRes: Int
        get() = when (voluntaryRefundSelected) {
            true -> RefundStrings.VOLUNTARY_TITLE_RES
            false -> RefundStrings.NO_CHANGES_TITLE_RES
        }
    val descriptionRes: Int
        get() = when (voluntaryRefundSelected) {
            true -> RefundStrings.VOLUNTARY_DESCRIPTION_RES
            false -> RefundStrings.NO_CHANGES_DESCRIPTION_RES
        }
    val nextButtonTextRes: Int
        get() = RefundStrings.nextButton
}
