/*
 * Builds a RequestDialog under this screen's key when shown as a bottom sheet.
 */
package app.booking.sheet

import androidx.fragment.app.FragmentFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class FallbackSheetFactory : SheetFactory {

    override fun createFragment(factory: FragmentFactory): BottomSheetDialogFragment = RequestDialog(requestId = screenKey)
}
