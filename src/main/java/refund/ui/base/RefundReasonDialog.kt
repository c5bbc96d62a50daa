/*
 * Shows a single-choice bottom sheet of refund reasons under request id REFUND_REASON with a
 * titled header. Each item's title is resolved from its reason's string resource, and the
 * companion helpers let a host tell a reason result from other dialog results and extract the
 * chosen item.
 */
package refund.ui.base

import app.refund.ReasonHolder
import app.refund.getReasonStringRes
import app.refund.navigation.RefundStrings
import text.UiText
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetDialogFragment
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment as SingleSelectBottomSheetDialog
import listbehavior.BaseListBehavior

internal class RefundReasonDialog(items: List<ReasonHolder>) :
	SingleSelectBottomSheetDialog<ReasonHolder>(
		REQUEST_ID,
		SingleSelectBottomSheetDialog.SingleSelectionParams(items),
		{ title = UiText.fromResource(RefundStrings.refundReasonDialogTitle) },
	) {

	// Uses the dialog's resources, so titles can only be built while the dialog is attached.
	private val itemFormatter = object : BaseListBehavior.ItemViewAdapter<ReasonHolder> {
		override fun getTitle(item: ReasonHolder): String {
			return resources.getString(item.reason.getReasonStringRes())
		}
	}

	override fun createItemBinder(): BaseListBehavior.ItemViewAdapter<ReasonHolder> {
		return itemFormatter
	}

	companion object {
		const val REQUEST_ID = "REFUND_REASON"

		/**
		 * Returns null for any other result type or an item that is not a ReasonHolder.
		 */
		fun getReasonFromResult(result: BaseBottomSheetDialogFragment.DialogResult): ReasonHolder? {
			if (result is SingleSelectBottomSheetDialog.ListDialogResult<*>) {
				return result.item as? ReasonHolder
			}
			return null
		}

		/**
		 * Matches only on request id, so any result carrying REFUND_REASON counts.
		 */
		fun isReasonResult(result: BaseBottomSheetDialogFragment.DialogResult): Boolean {
			return result.requestId == REQUEST_ID
		}
	}
}
