/*
 * Opens the form-type picker for a given list of forms, and turns the picker's result back into
 * the chosen FormType.
 */
package app.booking.sheet

import androidx.fragment.app.FragmentFactory
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velvezo.FormType

internal class FormSheetFactory(val availableForms: List<FormType>) : SheetFactory {

    override fun createFragment(factory: FragmentFactory): BottomSheetDialogFragment = FormSheet(requestId = screenKey, args = this)

    companion object FormResultMapper {
        // Returns null when the result is not a list-dialog result or its item is not a FormType.
        fun toFormType(result: Any): FormType? {
            return (result as? SingleSelectBottomSheetDialogFragment.ListDialogResult<*>)?.item as? FormType
        }
    }
}
