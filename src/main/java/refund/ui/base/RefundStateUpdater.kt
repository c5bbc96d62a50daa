/*
 * Extension functions on RefundFragmentBinding switch the refund screen between loading, refund
 * and seat-cancellation layouts. They toggle view visibility, fill texts from string resources and
 * attach click callbacks. Each public show function delegates to a private apply function. None of
 * them undoes what another set, so a view shown by one state stays as left unless the next state
 * touches it.
 */
package refund.ui.base

import androidx.core.view.isVisible
import app.ui.setHtmlText
import resources.RefundIds
import app.refund.navigation.RefundStrings
import ru.zenvinex.core.main.utils.AmountConverter
import ru.zenvinex.refund.ui.databinding.RefundFragmentBinding
import ru.zenvinex.refund.ui.databinding.RefundSheetCancelSeatsBinding

fun RefundFragmentBinding.showLoadingState() {
    applyLoadingState()
}

fun RefundFragmentBinding.showRefundState(
    refundedTotalAmount: Long,
    brandName: String,
    onRuleLinkClicked: () -> Unit,
) {
    applyRefundState(refundedTotalAmount, brandName, onRuleLinkClicked)
}

fun RefundFragmentBinding.showCancelSeatsState(
    onSeatsCancelSelected: (Boolean) -> Unit,
) {
    applyCancelSeatsState(onSeatsCancelSelected)
}

private fun RefundFragmentBinding.applyLoadingState() {
    // Only the submit button is hidden; cancel and total keep whatever visibility they had.
    submitButton.isVisible = false
    loader.isVisible = true
    description.isVisible = true
    description.text = root.context.getString(RefundStrings.loadingDescription)
}

private fun RefundFragmentBinding.applyRefundState(
    refundedTotalAmount: Long,
    brandName: String,
    onRuleLinkClicked: () -> Unit,
) {
    submitButton.isEnabled = true
    submitButton.isVisible = true
    cancelButton.isVisible = true
    refundedTotal.isVisible = true
    bottomDescription.isVisible = true
    loader.isVisible = false

    // The rule text is rendered as HTML with brandName inserted, and a tap anywhere on the
    // description calls onRuleLinkClicked.
    description.setHtmlText(root.context.getString(RefundStrings.ruleLinkDescription, brandName))
    description.setOnClickListener { onRuleLinkClicked() }
    // The raw amount goes through AmountConverter before being formatted into the total text.
    refundedTotal.text = root.context.getString(
        RefundStrings.refundedTotalFormat,
        AmountConverter.convert(refundedTotalAmount).toString(),
    )
    bottomDescription.text = root.context.getString(RefundStrings.refundBottomDescription)
    submitButton.text = root.context.getString(RefundStrings.submitRefund)
}

private fun RefundFragmentBinding.applyCancelSeatsState(
    onSeatsCancelSelected: (Boolean) -> Unit,
) {
    tvTitle.text = root.context.getString(RefundStrings.cancelSeatsTitle)
    description.text = root.context.getString(RefundStrings.cancelSeatsDescription)
    submitButton.text = root.context.getString(RefundStrings.cancelSeatsSubmit)
    description.isVisible = true
    // Hides cancel, ticket count and every refund option control, leaving only the
    // seat-cancellation sheet and submit.
    cancelButton.isVisible = false
    ticketCountViewStub.isVisible = false
    refundOptions.reasonSpinner.isVisible = false
    refundOptions.radioGroup.isVisible = false
    refundOptions.voluntaryBanned.isVisible = false

    // Inflates the stub's layout and binds it, so the submit listener can read the selected option
    // later.
    val sheetView = vsCancelSeats.inflate()
    val sheetViewCancelSeats = RefundSheetCancelSeatsBinding.bind(sheetView)
    sheetViewCancelSeats.cancelSeats.setPadding(0, 0, 0, 0)
    submitButton.setOnClickListener {
        // True only when the checked radio button is cancelSeatsOption; no selection gives a
        // different id and so false.
        val isSeatsCancel = sheetViewCancelSeats.cancelSeats.checkedRadioButtonId == RefundIds.cancelSeatsOption
        onSeatsCancelSelected(isSeatsCancel)
    }
}
