/*
 * Backs the debug panel by offering preset configurations and reporting config states from the
 * state store. It stores feature parameter overrides in the debug repository and hands host
 * overrides and info lists to the injected sources. Applying a preset first resets everything,
 * then writes the preset's hosts, parameters and toggles in that order.
 */
package app.debugpanel2

import app.config2.ConfigListSource
import app.config2.ConfigStore
import app.config2.HostConfigSource
import app.config3.AppConfig
import ru.zenvinex.config.data.model.ConfigState
import ru.zenvinex.config.data.model.FeatureKeys
import app.settings2.ConfigStateStore
import app.settings2.DebugConfigRepository
import io.reactivex.rxjava3.core.Observable

class DebugPanelStore(
    private val configRepo: ConfigStateStore,
    private val debugMenuRepo: DebugConfigRepository,
    private val debugPanelUrls: HostConfigSource,
    private val debugPanelAppInfo: ConfigListSource,
) : ConfigStore,
    HostConfigSource by debugPanelUrls,
    ConfigListSource by debugPanelAppInfo {

    /**
     * Taken once at construction, so every subscriber shares the same observable from the state
     * store.
     */
    override val stateChanges: Observable<Map<String, ConfigState>> = configRepo.getConfigStatesFlow()

    /**
     * Presets offered by the panel. Each one maps host keys to base URLs, sets the setting preset
     * parameter, and lists the toggles that updateConfig switches on.
     */
    override val configList: List<AppConfig> = listOf(
        AppConfig(
            title = "РЖД (rzd_test)",
            hosts = mapOf(
                "Booking and Payment" to "https://rzd-new-format.dev-api.example/",
                "New Search" to "https://api.example/rzd",
                "Cyrovia" to "https://rzd-new-format.dev-api.example/",
                "Account" to "https://rzd-new-format.dev-api.example/"
            ),
            params = mapOf(
                FeatureKeys.SETTING_PRESET.key to "rzd_test",
            ),
            toggles = listOf(
                FeatureKeys.IS_RZD_ENABLED
            )
        ),
        AppConfig(
            title = "РЖД (zenvinex_direct_web)",
            hosts = mapOf(
                "New Search" to "https://api.example/"
            ),
            params = mapOf(
                FeatureKeys.SETTING_PRESET.key to "zenvinex_direct_web",
            ),
            toggles = listOf(
                FeatureKeys.IS_RZD_ENABLED
            )
        )
    )

    /**
     * A null value deletes the key. Otherwise the boolean is stored as its string form, so true
     * becomes "true".
     */
    override fun putBoolean(key: String, value: Boolean?) = value?.let { putValue(key, it.toString()) } ?: removeValue(key)

    override fun putString(key: String, value: String?) = value?.let { putValue(key, it) } ?:  removeValue(key)

    /**
     * Read-modify-write of the stored feature parameters. The edited map must be passed back to
     * the repository for the change to persist.
     */
    private fun removeValue(key: String) {
        with(debugMenuRepo.getFeaturesConfigParams()) {
            remove(key)
            debugMenuRepo.setFeaturesConfigParams(this)
        }
    }

    private fun clearValues() {
        with(debugMenuRepo.getFeaturesConfigParams()) {
            clear()
            debugMenuRepo.setFeaturesConfigParams(this)
        }
    }

    private fun putValue(key: String, value: String) {
        with(debugMenuRepo.getFeaturesConfigParams()) {
            put(key, value)
            debugMenuRepo.setFeaturesConfigParams(this)
        }
    }

    /**
     * Удаляет из настроек [DebugConfigRepository] ключи параметров фич из [ConfigStateStore]
     */
    override fun commit() {
        // Only keys whose state is a feature parameter are removed, and other stored keys are
        // kept.
        with(debugMenuRepo.getFeaturesConfigParams()) {
            configRepo.getConfigStates()
                .filterValues { it is ConfigState.FeatureParam }
                .forEach { (key, _) -> remove(key) }
            debugMenuRepo.setFeaturesConfigParams(this)
        }
    }

    /**
     * Удаляет переопределения хостов через [debugPanelUrls]
     */
    override fun clearOverrides() {
        debugPanelUrls.clearOverrides()
    }

    override fun getState(): Map<String, ConfigState> = configRepo.getConfigStates()

    override fun updateConfig(config: AppConfig) {
        // Сбрасывает прошлые переопределения перед применением конфигурации
        reset()

        // Host entries go through the delegated putOverride, so they land in the host override map
        // and not among the feature parameters.
        config.hosts.forEach { (key, value) -> putOverride(key, value) }
        config.params.forEach { (key, value) -> putString(key, value) }
        // Toggles are only ever switched on here, and each toggle's key is stored as "true".
        config.toggles.forEach { putBoolean(it.key, true) }
    }

    override fun reset() {
        // Clearing first empties the feature map, so the commit that follows finds no keys to
        // remove but still writes the map back.
        clearValues()
        commit()
        clearOverrides()
    }
}
