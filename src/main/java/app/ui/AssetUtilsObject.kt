package app.ui

import android.content.Context
import android.view.View
import java.io.File

/** The asset readers of AssetUtils.kt under the object name and argument form their callers use. */
object AssetUtils {

    fun readAssetTextFromView(view: View, path: String): String? = view.readAssetTextFromView(path)

    fun copyAssetToFile(context: Context, inputDir: String, inputName: String, outputDir: String, outputName: String): File =
        context.copyAssetToFile(inputDir, inputName, outputDir, outputName)
}
