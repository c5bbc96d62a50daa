/*
 * Opens a bottom sheet that hosts DatePickerDialogFragment, with OK as the submit text and a
 * delete label on cancel only when requested. Focus is cleared before the sheet is built and
 * shown.
 */
package datepicker

import android.app.Activity
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import app.ui.dimens.StringIds

fun Activity.showDatePickerDialog(params: DatePickerParams): BottomSheetDialog2 {
    val builder = BottomSheetDialog2.Builder(this).apply {
        params.title?.let { title = it }
        submitText = getString(android.R.string.ok)
        if (params.isDeleteButtonVisible) {
            cancelText = getString(StringIds.id_delete)
        }
        content = DatePickerDialogFragment(params)
    }

    currentFocus?.clearFocus()

    return builder.build().apply { showOverlay() }
}
