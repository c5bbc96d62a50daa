// Stand-in for the Lokalise SDK (over-the-air strings): a local store of strings, read before the app's resources; no bundle is ever downloaded.
package com.lokalise.sdk

import android.content.Context
import android.content.SharedPreferences
import com.lokalise.sdk.ota.LokaliseOtaUpdateCallback
import com.lokalise.sdk.ota.LokaliseOtaUpdateErrorType
import java.util.concurrent.CopyOnWriteArrayList

object Lokalise {
    private val callbacks = CopyOnWriteArrayList<LokaliseOtaUpdateCallback>()

    @Volatile
    private var store: SharedPreferences? = null

    @Volatile
    var isPreRelease = false
        private set

    @JvmStatic
    fun init(context: Context, sdkToken: String, projectId: String) {
        store = context.applicationContext.getSharedPreferences("lokalise_strings", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun addCallback(callback: LokaliseOtaUpdateCallback) {
        callbacks += callback
    }

    @JvmStatic
    fun setPreRelease(value: Boolean) {
        isPreRelease = value
    }

    /** There is no bundle server here: every update fails as OTHER and the store stays as it is. */
    @JvmStatic
    fun updateTranslations() {
        callbacks.forEach { it.onUpdateFailed(LokaliseOtaUpdateErrorType.OTHER) }
    }

    /** The stored string for a resource entry name in a language, or null to fall back to the resources. */
    internal fun storedString(language: String, entryName: String): String? =
        store?.getString("$language/$entryName", null)
}
