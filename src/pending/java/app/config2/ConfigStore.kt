package app.config2

import configmodel.ConfigItem
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.config.data.model.ConfigState

/**
 * Also carries host replacements and the AppInfo list through its two parent interfaces.
 */
interface ConfigStore : HostConfigSource, ConfigListSource {

    val state: Map<String, ConfigState>

    fun observeState(): Observable<Map<String, ConfigState>>

    fun updateConfig(config: ConfigItem)

    fun putBoolean(key: String, value: Boolean?)

    fun putString(key: String, value: String?)

    fun commit()

    fun reset()

    val configList: List<ConfigItem>
}
