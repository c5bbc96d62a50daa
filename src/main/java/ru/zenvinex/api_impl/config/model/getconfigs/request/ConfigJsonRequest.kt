/*
 * Names one configuration to fetch, with the version and timestamp to fetch it in.
 */
package ru.zenvinex.api_impl.config.model.getconfigs.request

import com.google.gson.annotations.SerializedName

class ConfigJsonRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("version")
    val version: Long?,
    @SerializedName("timestamp")
    val timestamp: Long?
)
