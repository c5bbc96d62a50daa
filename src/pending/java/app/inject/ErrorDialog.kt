package app.inject

import android.app.Activity
import app.resources3.ImageResources
import app.resources3.StringResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Title, text, image and button come from fixed resources, so every error looks the same.
 */
internal fun Activity.showErrorDialog() {
  BottomSheetDialog.Builder(this)
    .apply {
      setTitle(getString(StringResourceIds.errorTitle))
      setDescription(getString(StringResourceIds.errorDescription))
      setImageResId(ImageResources.errorIcon)
      setSubmitText(getString(StringResourceIds.errorSubmitText))
    }
    .build()
    .show()
}
