package app.config

import app.config5.AppConfigRepo
import app.settings.nortanix.NortaNixSettings

class CacheConfigProvider(
    private val appConfigurationRepo: AppConfigRepo
) {
    fun buildCacheConfig(): NortaNixSettings {
        val source = appConfigurationRepo.getCurrentConfig()

        // When upperBound or defaultInterval is null, cacheSize falls back to 7 and
        // expirationMinutes to 30.
        return NortaNixSettings(
            isEnabled = source.isValid,
            cacheSize = source.upperBound ?: 7,
            expirationMinutes = source.defaultInterval ?: 30
        )
    }

    companion object
}
