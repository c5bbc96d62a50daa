package ru.zenvinex.api_impl.config.model.getconfigs.request

import com.google.gson.annotations.SerializedName

/**
 * The configurations asked for, each in the version that settings/versions listed.
 */
class GetConfigsRequest(
    @SerializedName("configs")
    val configs: List<ConfigJsonRequest>?
)
