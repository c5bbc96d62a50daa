/*
 * Gson model for the config versions response body, holding the nullable "configs" list on top of
 * ApiResponse.
 */
package ru.zenvinex.api_impl.config.model.getversions.response

import com.google.gson.annotations.SerializedName
import app.response.ApiResponse

class GetConfigVersionsResponse(
    @SerializedName("configs")
    val configs: List<GetConfigVersionJsonResponse>?
) : ApiResponse()
