package datepicker

import android.app.Activity
import bottomsheet.dialog.BottomSheetDialog2
import app.ui.dimens.StringIds

fun Activity.showDatePickerDialog(params: DatePickerParams): BottomSheetDialog2 {
    val builder = BottomSheetDialog2.Builder(this).apply {
        params.title?.let { setTitle(it) }
        setSubmitText(getString(android.R.string.ok))
        // The cancel button becomes a delete action; the fragment reports it as null through
        // onDateConfirmed.
        if (params.isDeleteButtonVisible) {
            setCancelText(getString(StringIds.id_delete))
        }
        setContent(DatePickerDialogFragment(params))
    }

    currentFocus?.clearFocus()

    return builder.build().apply { showOverlay() }
}
