/*
 * Opens the correction-field picker, and turns the picker's result back into the chosen field.
 */
package app.booking.sheet

import androidx.fragment.app.FragmentFactory
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import supportmodel.CorrectionField

internal class PickerSheetFactory : SheetFactory {

    override fun createFragment(factory: FragmentFactory): BottomSheetDialogFragment = PickerSheet(requestId = screenKey)

    companion object PickerResultMapper {
        // Returns null when the result is not a list-dialog result or its item is not a
        // CorrectionField.
        fun toPickerItem(result: Any): CorrectionField? {
            return (result as? SingleSelectBottomSheetDialogFragment.ListDialogResult<*>)?.item as? CorrectionField
        }
    }
}
