package app.config

import app.config5.AppConfigRepo
import app.settings.nortanix.NortaNixSettings

class CacheConfigProvider(
    private val appConfigurationRepo: AppConfigRepo
) {
    fun buildCacheConfig(): NortaNixSettings {
        val source = appConfigurationRepo.getCurrentConfig()

        // When upperBound or flexibleDatesCountDay is null, the interval falls back to 7 and
        // the day count to 30.
        return NortaNixSettings(
            isFlexibleDatesEnabled = source.valid,
            nortaNixInterval = source.upperBound ?: 7,
            nortaNixCountDays = source.flexibleDatesCountDay ?: 30
        )
    }

    companion object
}
