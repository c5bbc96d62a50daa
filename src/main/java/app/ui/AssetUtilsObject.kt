package app.ui

import android.view.View

/** The asset readers of AssetUtils.kt under the object name and argument form their callers use. */
object AssetUtils {

    fun readAssetTextFromView(view: View, path: String): String? = view.readAssetTextFromView(path)
}
