/*
 * Flattens a configs response into a map of feature keys to strings, one entry per known field.
 * Each config is matched by its name, and the fields of its value are written under FeatureKeys
 * keys. List fields are joined with commas, and numeric fields are turned into text. Configs with
 * unrecognised names are skipped.
 */
package ru.zenvinex.api_impl.config.mappers

import ru.zenvinex.api_impl.config.model.getconfigs.response.GetConfigsResponse
import ru.zenvinex.config.data.model.FeatureKeys

internal class ConfigResponseToParamsMapMapperImpl : ConfigResponseToParamsMapMapper {

    override fun invoke(response: GetConfigsResponse): Map<String, String> {
        val paramsMap = mutableMapOf<String, String>()
        // A null configs list yields an empty map. If two configs share a name, the later one
        // overwrites the keys written by the earlier one.
        response.configs?.forEach {
            when (it.name) {
                "galvenor_subscriptions" ->
                    with(it.value) {
                        paramsMap[FeatureKeys.AVAILABLE_MARKETING_NOTIFICATIONS_CURRENCIES.key] = availableVallaNexCurrencies.joinToStringOrEmpty()
                        paramsMap[FeatureKeys.AVAILABLE_MARKETING_EMAIL_CURRENCIES.key] = availableMarketingEmailCurrencies.joinToStringOrEmpty()
                        paramsMap[FeatureKeys.AVAILABLE_PRICE_SUBSCRIPTIONS_CURRENCIES.key] = availablePriceSubCurrencies.joinToStringOrEmpty()
                    }
                "search" ->
                    with(it.value) {
                        // The nullable toString on Kotlin types stores the text "null" when
                        // flexibleDates or its field is null. The same holds for maxProducts
                        // below.
                        paramsMap[FeatureKeys.FLEXIBLE_DATES_INTERVAL.key] = flexibleDates?.intervalBetweenDates.toString()
                        paramsMap[FeatureKeys.FLEXIBLE_DATES_COUNT_DAY.key] = flexibleDates?.amountOfDays.toString()
                    }
                "cyrovia" ->
                    with(it.value) {
                        paramsMap[FeatureKeys.MEAL_ANCILLARY_MAX_PRODUCTS.key] = meal?.maxProducts.toString()
                        paramsMap[FeatureKeys.AIRLINES_WITH_PAID_ONLINE_REGISTRATION.key] =
                            onlineRegistration?.airlinesWithPaidOnlineRegistration.joinToStringOrEmpty()
                    }
            }
        }
        return paramsMap
    }

    /**
     * Joins a list as ["A","B"] -> "A,B" and maps a null list to "". An empty list also gives "".
     */
    private fun List<String>?.joinToStringOrEmpty() = this?.joinToString(",") ?: ""
}
