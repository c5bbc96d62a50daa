/*
 * Describes the extra-info bottom sheet: its form type, which may be null, plus the email and time
 * text, and builds that sheet under this screen's key.
 */
package app.booking.sheet

import androidx.fragment.app.FragmentFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velvezo.FormType

internal class ExtraInfoArgs(
    val formType: FormType?,
    val email: String,
    val timeDescription: String
) : SheetFactory {

    override fun createFragment(factory: FragmentFactory): BottomSheetDialogFragment = ExtraInfoSheet(requestId = screenKey, args = this)
}
