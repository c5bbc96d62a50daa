/*
 * Response body that Gson fills with the customer object read from the "customer" JSON field.
 */
package ru.zenvinex.galvenor.data.network.model

import app.response.ApiResponse
import com.google.gson.annotations.SerializedName

class PushSubscriptionUpdateResponse(
    @SerializedName("customer") val customerJson: CustomerJson
) : ApiResponse()
