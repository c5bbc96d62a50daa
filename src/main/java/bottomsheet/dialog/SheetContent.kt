/*
 * Base for sheet bodies: onCancel does nothing until attach points it at the dialog's cancel, and
 * all three button handlers call it unless overridden, so by default any button closes the sheet.
 */
package bottomsheet.dialog

import android.content.Context
import android.view.View
import app.result.GeneratedMarker

abstract class SheetContent {

	var onCancel: () -> Unit = {}
		private set

	@GeneratedMarker
	internal open fun attach(dialog: BaseBottomSheetDialog) {
		onCancel = { dialog.cancel() }
	}

	open fun onAdditionalClick() = onCancel()

	open fun onCancelClick() = onCancel()

	open fun onSubmitClick() = onCancel()

	abstract fun createView(context: Context): View
}
