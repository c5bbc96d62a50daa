/*
 * Reads a whole asset file as text, closing the stream afterwards.
 */
package app.resources2

import android.content.Context
import com.google.gson.Gson

class AssetReader(
    private val context: Context, val gson: Gson = defaultGson
) {
    fun readAsset(fileName: String): String = context.assets
        .open(fileName)
        .bufferedReader()
        .use { it.readText() }
}
