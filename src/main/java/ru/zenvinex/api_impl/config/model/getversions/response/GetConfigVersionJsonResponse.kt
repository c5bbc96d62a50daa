package ru.zenvinex.api_impl.config.model.getversions.response

import com.google.gson.annotations.SerializedName

/**
 * One configuration's current version; Gson leaves an absent field null.
 */
class GetConfigVersionJsonResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("version")
    val version: Long?,
    @SerializedName("timestamp")
    val timestamp: Long?
)
