/*
 * Adds JSONObject extensions that hand error detection and conversion to exceptions over to
 * VKErrorJson, passing the method name, ignored error codes or access token along unchanged.
 */
package apiretry

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.utils.VKErrorJson
import org.json.JSONException
import org.json.JSONObject

/**
 * Delegates error detection on the raw response to utils.
 */
fun JSONObject.isError(): Boolean {
    return VKErrorJson.isError(this)
}

/**
 * Conversion can throw JSONException when the response cannot be read as an error.
 */
@Throws(JSONException::class)
fun JSONObject.toApiException(
    method: String,
    ignoredErrors: IntArray?
): VKApiException {
    return VKErrorJson.toApiException(this, method, ignoredErrors)
}

fun JSONObject.toApiExceptionWithToken(
    method: String?,
    accessToken: String?
): VKApiException {
    // Uses the nested "error" object when present, otherwise the whole response.
    return VKErrorJson.toApiExceptionWithToken(optJSONObject("error") ?: this, method, accessToken)
}

@Throws(JSONException::class)
fun JSONObject.hasIgnoredError(
    ignoredErrors: IntArray?
): Boolean {
    return VKErrorJson.hasIgnoredError(this, ignoredErrors)
}
