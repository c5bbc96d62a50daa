/*
 * Reads one entry of a configs response through Gson, which matches each JSON key to the property
 * named in its @SerializedName, not to the Kotlin name. The nested classes group one
 * configuration's settings each, so a missing key or block simply reads as null.
 */
package ru.zenvinex.api_impl.config.model.getconfigs.response

import com.google.gson.annotations.SerializedName

/**
 * One configuration. [value] holds the fields of every configuration the app reads; each
 * configuration fills only its own, Gson leaves the others null.
 */
class ConfigJsonResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("version")
    val version: Long?,
    @SerializedName("value")
    val value: Value
) {
    /**
     * The annotation decides the key, so available_galvenor_currencies lands in
     * availableVallaNexCurrencies; renaming the property does not change what is read.
     */
    class Value(
        @SerializedName("available_galvenor_currencies")
        val availableVallaNexCurrencies: List<String>?,
        @SerializedName("available_marketing_email_currencies")
        val availableMarketingEmailCurrencies: List<String>?,
        @SerializedName("available_price_subscriptions_currencies")
        val availablePriceSubCurrencies: List<String>?,
        @SerializedName("flexible_dates")
        val flexibleDates: FlexibleDates?,
        @SerializedName("meal")
        val meal: Meal?,
        @SerializedName("online_registration")
        val onlineRegistration: OnlineRegistration?
    )

    /**
     * Both fields are optional, so a response with only amount_of_days leaves intervalBetweenDates
     * null.
     */
    class FlexibleDates(
        @SerializedName("interval_between_dates")
        val intervalBetweenDates: Int?,
        @SerializedName("amount_of_days")
        val amountOfDays: Int?
    )

    /**
     * Null when the meal block has no max_products key.
     */
    class Meal(
        @SerializedName("max_products")
        val maxProducts: Int?
    )

    /**
     * Holds the strings exactly as the server lists them; an absent key gives null, not an empty
     * list.
     */
    class OnlineRegistration(
        @SerializedName("airlines_with_paid_online_registration")
        val airlinesWithPaidOnlineRegistration: List<String>?
    )
}
