/*
 * Models a promo code check response as either a success carrying the code details or an error
 * wrapping the server's error body.
 */
package ru.zenvinex.booking.data.network.api

import com.google.gson.annotations.SerializedName
import ru.zenvinex.booking.data.network.model.promocode.PromoCodePriceJson

sealed interface VerifyPromocodeResponseJson {
    class Success(
        @SerializedName("data") val data: PromoCodeData
    ) : VerifyPromocodeResponseJson {
        /**
         * Maps the code, its absolute price and the minimum order amount from snake_case keys.
         */
        class PromoCodeData(
            @SerializedName("code") val code: String,
            @SerializedName("absolute") val absolute: PromoCodePriceJson,
            @SerializedName("min_order_amount") val minOrderAmount: Long
        )
    }

    class Error(
        val error: ErrorJson
    ) : VerifyPromocodeResponseJson
}
