package apiretry

import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.utils
import org.json.JSONException
import org.json.JSONObject

/**
 * Delegates error detection on the raw response to utils.
 */
fun JSONObject.isError(): Boolean {
    return utils.c(this)
}

@Throws(JSONException::class)
fun JSONObject.toApiException(
    method: String,
    ignoredErrors: IntArray?
): VKApiException {
    return utils.e(this, method, ignoredErrors)
}

fun JSONObject.toApiExceptionWithToken(
    method: String?,
    accessToken: String?
): VKApiException {
    // Uses the nested "error" object when present, otherwise the whole response.
    return utils.f(optJSONObject("error") ?: this, method, accessToken)
}

@Throws(JSONException::class)
fun JSONObject.hasIgnoredError(
    ignoredErrors: IntArray?
): Boolean {
    return utils.b(this, ignoredErrors)
}
