// Stand-in for the VK Android SDK's error-JSON helpers: an API error is the "error" object {error_code, error_msg}.
package com.vk.api.sdk.utils

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import org.json.JSONObject

object VKErrorJson {

    @JvmStatic
    fun isError(json: JSONObject): Boolean = json.has("error")

    /** The error's own code decides; ignoredErrors only matters to [hasIgnoredError]. */
    @JvmStatic
    fun toApiException(json: JSONObject, method: String, ignoredErrors: IntArray?): VKApiException =
        fromError(json.optJSONObject("error") ?: json, method)

    /** The token is not part of the error. */
    @JvmStatic
    fun toApiExceptionWithToken(error: JSONObject, method: String?, accessToken: String?): VKApiException =
        fromError(error, method.orEmpty())

    @JvmStatic
    fun hasIgnoredError(json: JSONObject, ignoredErrors: IntArray?): Boolean {
        val error = json.optJSONObject("error") ?: return false
        return ignoredErrors != null && error.optInt("error_code", -1) in ignoredErrors
    }

    private fun fromError(error: JSONObject, method: String): VKApiException =
        VKApiExecutionException(error.optInt("error_code", -1), method, false, error.optString("error_msg"))
}
