/*
 * Gson model for the configs response body, reading the "configs" array on top of the ApiResponse
 * base.
 */
package ru.zenvinex.api_impl.config.model.getconfigs.response

import com.google.gson.annotations.SerializedName
import app.response.ApiResponse

class GetConfigsResponse(
    @SerializedName("configs")
    val configs: List<ConfigJsonResponse>?
) : ApiResponse()
