/*
 * Opens the service-kind picker, and turns the picker's result back into the chosen ServiceKind.
 */
package app.booking.sheet

import androidx.fragment.app.FragmentFactory
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import supportmodel.ServiceKind

internal class ServiceSheetFactory : SheetFactory {

    override fun createFragment(factory: FragmentFactory): BottomSheetDialogFragment = ServiceSheet(requestId = screenKey)

    companion object ServiceResultMapper {
        // Returns null when the result is not a list-dialog result or its item is not a
        // ServiceKind.
        fun toServiceType(result: Any): ServiceKind? {
            return (result as? SingleSelectBottomSheetDialogFragment.ListDialogResult<*>)?.item as? ServiceKind
        }
    }
}
