// Stand-in for the Lokalise SDK (over-the-air strings): a local store of strings, read before the app's resources,
// filled by `updateTranslations` from the bundle server that the system property `lokalise.url` names (here the
// stand-in server's `lokalise/bundle`); without it there is no server and every update fails as OTHER.
package com.lokalise.sdk

import android.content.Context
import android.content.SharedPreferences
import com.lokalise.sdk.ota.LokaliseOtaUpdateCallback
import com.lokalise.sdk.ota.LokaliseOtaUpdateErrorType
import org.json.JSONObject
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

object Lokalise {
    const val SERVER_PROPERTY = "lokalise.url"
    private const val BUNDLE_ID = "bundle_id"
    private val UPDATER = Executors.newSingleThreadExecutor { Thread(it, "lokalise-update").apply { isDaemon = true } }

    private val callbacks = CopyOnWriteArrayList<LokaliseOtaUpdateCallback>()

    @Volatile
    private var store: SharedPreferences? = null

    @Volatile
    private var sdkToken = ""

    @Volatile
    private var projectId = ""

    @Volatile
    var isPreRelease = false
        private set

    @JvmStatic
    fun init(context: Context, sdkToken: String, projectId: String) {
        store = context.applicationContext.getSharedPreferences("lokalise_strings", Context.MODE_PRIVATE)
        this.sdkToken = sdkToken
        this.projectId = projectId
    }

    @JvmStatic
    fun addCallback(callback: LokaliseOtaUpdateCallback) {
        callbacks += callback
    }

    @JvmStatic
    fun setPreRelease(value: Boolean) {
        isPreRelease = value
    }

    /**
     * Off the main thread, asks the bundle server for the project's newest bundle (the pre-release one when set)
     * after the stored one (`{"bundleId": n, "strings": {language: {entryName: text}}}`, or `{"bundleId": n}` when
     * there is none newer), stores its strings and tells the callbacks.
     */
    @JvmStatic
    fun updateTranslations() {
        val server = System.getProperty(SERVER_PROPERTY)
        val store = store
        if (server == null || store == null) {
            callbacks.forEach { it.onUpdateFailed(LokaliseOtaUpdateErrorType.OTHER) }
            return
        }
        UPDATER.execute {
            val old = store.getLong(BUNDLE_ID, 0)
            val bundle = try {
                JSONObject(URL(server + "?project=" + URLEncoder.encode(projectId, "UTF-8") + "&token="
                    + URLEncoder.encode(sdkToken, "UTF-8") + "&prerelease=" + isPreRelease + "&after=" + old).readText())
            } catch (e: Exception) {
                callbacks.forEach { it.onUpdateFailed(LokaliseOtaUpdateErrorType.OTHER) }
                return@execute
            }
            val strings = bundle.optJSONObject("strings")
            if (strings == null) {
                callbacks.forEach { it.onUpdateNotNeeded() }
                return@execute
            }
            val edit = store.edit()
            for (language in strings.keys()) {
                val texts = strings.getJSONObject(language)
                for (entryName in texts.keys()) edit.putString("$language/$entryName", texts.getString(entryName))
            }
            val new = bundle.getLong("bundleId")
            edit.putLong(BUNDLE_ID, new).apply()
            callbacks.forEach { it.onUpdated(old, new) }
        }
    }

    /** The stored string for a resource entry name in a language, or null to fall back to the resources. */
    internal fun storedString(language: String, entryName: String): String? =
        store?.getString("$language/$entryName", null)
}
