package app.deeplink

import app.config5.AppConfigRepo
import app.config5.AppConfiguration
import io.reactivex.rxjava3.core.Observable as Observable3

/**
 * Источник строки из конфигурации: выдаёт строку при каждой эмиссии конфигурации,
 * пропуская одинаковые значения подряд.
 */
class ConfigStringSource(
        private val configRepo: AppConfigRepo
) {
    fun observeDistinct(): Observable3<String> {
        return configRepo
                .configStream
                .map(ConfigFieldMapper::invoke)
                .distinctUntilChanged()
    }

    /**
     * Each configuration is reduced to its title. The distinctUntilChanged call then drops a
     * repeated title even when other fields changed.
     */
    private object ConfigFieldMapper : (AppConfiguration) -> String {
        override fun invoke(configuration: AppConfiguration): String {
            return configuration.title
        }
    }
}
