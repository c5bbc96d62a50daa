/*
 * Joins host overrides and AppInfo listing with per-key ConfigState, readable now or through
 * stateChanges, plus nullable boolean and string puts, commit and reset.
 */
package app.config2

import app.config3.AppConfig
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.config.data.model.ConfigState

interface ConfigStore : HostConfigSource, ConfigListSource {

    fun getState(): Map<String, ConfigState>

    val stateChanges: Observable<Map<String, ConfigState>>

    fun updateConfig(config: AppConfig)

    fun putBoolean(key: String, value: Boolean?)

    fun putString(key: String, value: String?)

    fun commit()

    fun reset()

    val configList: List<AppConfig>
}
