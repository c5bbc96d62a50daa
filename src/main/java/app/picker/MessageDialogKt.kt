/*
 * Displays a bottom sheet whose title, description and submit text come from fixed string
 * resources, with no list content or callback, and returns nothing.
 */
package app.picker

import android.app.Activity
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog2
import bottomsheet.dialog.display
import app.resources.StringRes

fun Activity.showMessageDialog() {
    BottomSheetDialog2.Builder(this).apply {
        title = getString(StringRes.messageTitle)
        description = getString(StringRes.messageDescription)
        submitText = getString(StringRes.messageSubmit)
    }.build().apply {
        display()
    }
}
