// Stand-in for Firebase Remote Config: fetches its parameters from the remote config server that the system
// property `firebase.remoteConfig.url` names (here the stand-in server); without it there is no remote, and the
// values are the defaults the app sets.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()

    @Volatile
    private var fetched: Map<String, String>? = null

    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Every key with its value: the activated remote values over the app's defaults. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = (defaults + active).mapValues { FirebaseRemoteConfigValue(it.value) }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        for ((key, value) in defaults) {
            this.defaults[key] = if (value is ByteArray) String(value) else value.toString()
        }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads the server's parameters (`{"parameters": {key: value}}`) off the main thread and keeps them until
     * [activate]. With no server set it completes at once with nothing new.
     */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        val server = System.getProperty(SERVER_PROPERTY) ?: return Tasks.forResult(null)
        return Tasks.call(FETCHER) {
            val parameters = JSONObject(URL(server).readText()).getJSONObject("parameters")
            fetched = parameters.keys().asSequence().associateWith { parameters.get(it).toString() }
            null
        }
    }

    /** Makes the last fetched values the active ones; false when nothing new was fetched. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        fetched = null
        active = values
        return Tasks.forResult(true)
    }

    companion object {
        const val SERVER_PROPERTY = "firebase.remoteConfig.url"
        private val FETCHER = Executors.newSingleThreadExecutor { Thread(it, "remote-config-fetch").apply { isDaemon = true } }
        private val INSTANCE by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = INSTANCE
    }
}
