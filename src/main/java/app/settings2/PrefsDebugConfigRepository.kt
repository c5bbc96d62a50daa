/*
 * Stores the debug URL and feature maps in SharedPreferences under "URLS" and "FEATURES" and
 * mirrors them into a BehaviorSubject. When one of these keys changes, the listener re-reads that
 * map and emits debugConfig with only that field replaced, so each subscriber gets the latest
 * value on subscribing and after every write.
 */
package app.settings2

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import debugconfig.DebugPrefKey
import java.util.LinkedHashMap
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.config.data.model.DebugConfigData

internal class PrefsDebugConfigRepository(
    preferences: SharedPreferences,
    private val isBuildInternal: Boolean
) : OnSharedPreferenceChangeListener, DebugConfigRepository {
    override var urlsConfigParamsMap: Map<String, String> by UrlsPrefsDelegate(
        preferences,
        "URLS",
        LinkedHashMap()
    )

    override var featuresConfigParamsMap: Map<String, String> by FeaturesPrefsDelegate(
        preferences,
        "FEATURES",
        LinkedHashMap()
    )

    private val debugConfigSubject: BehaviorSubject<DebugConfigData>

    /**
     * Reading both maps here works only because the delegated properties above are initialized
     * first. The listener is registered last, so changes are observed only once the subject
     * exists.
     */
    init {
        debugConfigSubject =
            BehaviorSubject.createDefault(DebugConfigData(urls = urlsConfigParamsMap, features = featuresConfigParamsMap))
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override val debugConfig: DebugConfigData
        get() = if (isBuildInternal) debugConfigSubject.value!! else DebugConfigData()

    override val debugConfigFlow: Observable<DebugConfigData>
        get() = this.debugConfigSubject

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A key that matches no DebugPrefKey name, including null, is ignored.
        when (DebugPrefKey.values().firstOrNull { it.name == key }) {
            DebugPrefKey.URLS -> debugConfigSubject.onNext(debugConfig.copy(urls = urlsConfigParamsMap))
            DebugPrefKey.FEATURES -> debugConfigSubject.onNext(
                debugConfig.copy(
                    features = featuresConfigParamsMap
                )
            )

            else -> Unit
        }
    }
}
