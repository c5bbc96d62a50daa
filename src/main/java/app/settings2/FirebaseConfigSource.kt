/*
 * Wraps Firebase Remote Config as a RemoteConfigSource. create() checks that Firebase is
 * initialized, then applies the bundled defaults and a minimum fetch interval before returning the
 * source. fetch() downloads the values and then activates them, and all reads the active values as
 * strings.
 */
package app.settings2

import android.content.Context
import app.config.di.RemoteConfigDefaults
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FirebaseConfigSource private constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val cacheExpiration: Long
) : RemoteConfigSource {
    companion object {
        fun create(context: Context, isBuildInternal: Boolean): RemoteConfigSource {
            // Throws IllegalStateException when no FirebaseApp exists for this context.
            check(FirebaseApp.getApps(context).isNotEmpty()) { "FirebaseApp.getApps(context).isEmpty() == true" }

            val remoteConfig = FirebaseRemoteConfig.getInstance()

            // Zero lets internal builds fetch fresh values on every call; other builds reuse a
            // cached fetch.
            val cacheExpiration: Long = if (isBuildInternal) 0 else 3600 // 1 hour in seconds.

            remoteConfig.setDefaultsAsync(RemoteConfigDefaults.DEFAULTS)

            val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(cacheExpiration).build()

            remoteConfig.setConfigSettingsAsync(configSettings)

            return FirebaseConfigSource(remoteConfig, cacheExpiration)
        }
    }

    override fun fetch(onComplete: () -> Unit, onError: (Throwable) -> Unit) {
        // The continuation ignores the fetch outcome, so activate() always runs and the listeners
        // see the activate task. onComplete fires on both success and failure, so after a failure
        // both callbacks run.
        remoteConfig
            .fetch(cacheExpiration)
            .continueWithTask { remoteConfig.activate() }
            .addOnCompleteListener { onComplete() }
            .addOnFailureListener(onError::invoke)
    }

    override val all: Map<String, String?>
        get() {
            // A new map is built on each read, so callers get a snapshot of the active values.
            val result = HashMap<String, String?>()

            val all = remoteConfig.all
            for (entry in all.entries) {
                result[entry.key] = entry.value.asString()
            }

            return result
        }
}
