/*
 * Copies an asset into a file at most once, and reads a whole asset as text, returning null on any
 * failure. The View variant only delegates to its context.
 */
package app.ui

import android.content.Context
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.File

fun Context.copyAssetToFile(
    assetSubfolderPath: String,
    assetFileName: String,
    toCopyDirPath: String,
    copiedFileName: String,
): File {
    val outFile = File(toCopyDirPath, copiedFileName)
    // An existing file is returned as it is, so a copy already on disk is never refreshed.
    if (outFile.exists().not()) {
        try {
            // The subfolder and file name are joined by plain concatenation, so the subfolder path
            // must end with a separator.
            assets.open(assetSubfolderPath + assetFileName).use { input ->
                outFile.outputStream().use { out ->
                    input.copyTo(out)
                }
            }
        } catch (e: Exception) {
            // Removing the partial file keeps the exists check from treating a failed copy as done
            // on the next call; the error is then rethrown.
            outFile.delete()
            throw e
        }
    }
    return outFile
}

fun Context.readAssetText(assetName: String): String? {
    return runCatching {
        ByteArrayOutputStream().use { result ->
            assets.open(assetName).use { input ->
                var nextByte = input.read()
                // Copies one byte at a time until read returns -1 at end of stream.
                while (nextByte != -1) {
                    result.write(nextByte)
                    nextByte = input.read()
                }
            }
            // Decodes the collected bytes with the platform default charset.
            result.toString()
        }
    }.getOrNull()
}

fun View.readAssetTextFromView(assetName: String): String? {
    return context.readAssetText(assetName)
}
