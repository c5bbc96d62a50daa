/*
 * Activity extension that builds a bottom-sheet dialog from fixed error title, description, icon
 * and submit-text resources, then shows it at once.
 */
package app.inject

import android.app.Activity
import app.resources3.ImageResources
import app.resources3.StringResourceIds
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog

internal fun Activity.showErrorDialog() {
  BottomSheetDialog.Builder(this)
    .apply {
      title = getString(StringResourceIds.errorTitle)
      description = getString(StringResourceIds.errorDescription)
      imageResId = ImageResources.errorIcon
      submitText = getString(StringResourceIds.errorSubmitText)
    }
    .build()
    .show()
}
