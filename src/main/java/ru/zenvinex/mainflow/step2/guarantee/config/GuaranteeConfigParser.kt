/*
 * Turns a raw JSON string into a GuaranteeConfiguration by letting Gson fill the all-nullable DTO.
 * The result is built only when every field is present. Any exception thrown while parsing goes to
 * the injected errorLogger and produces null, so callers get null for both malformed and
 * incomplete input.
 */
package ru.zenvinex.mainflow.step2.guarantee.config

import com.google.gson.Gson

internal class GuaranteeConfigParser(private val errorLogger: (Throwable) -> Unit) {

    /**
     * Created on the first parse, not at construction.
     */
    private val gson by lazy { Gson() }

    fun parseConfiguration(configuration: String): GuaranteeConfiguration? {
        return runCatching {
            val configurationDto = gson.fromJson(
                configuration,
                GuaranteeConfigurationDto::class.java
            )

            with(configurationDto) {
                // A missing key leaves its field null, so for example {"withExtraBanner":true}
                // returns null without anything being logged.
                if (
                    showOnSecondBookingStep != null &&
                    withExtraBanner != null &&
                    onlyWithFlightChange != null &&
                    priceCoefficient != null
                ) {
                    GuaranteeConfiguration(
                        showOnSecondBookingStep = showOnSecondBookingStep,
                        withExtraBanner = withExtraBanner,
                        onlyWithFlightChange = onlyWithFlightChange,
                        priceCoefficient = priceCoefficient,
                    )
                } else {
                    null
                }
            }
        }
            .onFailure { errorLogger.invoke(it) }
            .getOrNull()
    }
}
