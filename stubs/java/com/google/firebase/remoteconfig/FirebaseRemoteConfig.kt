// Stand-in for Firebase Remote Config: no remote, so a fetch completes at once with nothing new and the values are the defaults the app sets.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()

    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Every key with its value: the app's defaults, since nothing is ever fetched. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValues { FirebaseRemoteConfigValue(it.value) }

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

    /** Completes at once: there is no server to fetch from. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    /** Nothing was fetched, so nothing new is activated. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val INSTANCE by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = INSTANCE
    }
}
