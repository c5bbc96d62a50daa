/*
 * Supplies the guarantee settings. It reads the raw string from the current app config once,
 * parses it with failures logged through AppLogger, and uses defaults when the string is absent or
 * parsing yields null.
 */
package ru.zenvinex.mainflow.step2.guarantee.config

import app.config5.AppConfigRepo
import app.logging.AppLogger

class GuaranteeConfigProvider(
    private val appLog: AppLogger,
    private val appConfigurationRepo: AppConfigRepo,
) {

    private val parser = GuaranteeConfigParser(
        errorLogger = appLog::logException
    )

    private val defaultConfiguration:GuaranteeConfiguration = GuaranteeConfiguration(
        showOnSecondBookingStep = true,
        withExtraBanner = false,
        onlyWithFlightChange = false,
        priceCoefficient = 1.0,
    )

    /**
     * Computed on the first get(); later config changes are never seen by this instance.
     */
    private val configuration by lazy {
        appConfigurationRepo.getCurrentConfig()
            .guaranteeTuningConversionRaw
            ?.let { parser.parseConfiguration(it) }
            ?: defaultConfiguration
    }

    fun get(): GuaranteeConfiguration {
        return configuration
    }
}
