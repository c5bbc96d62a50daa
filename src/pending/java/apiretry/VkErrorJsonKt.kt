package apiretry

import com.vk.api.sdk.exceptions.VKApiException
import fe.c_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Delegates error detection on the raw response to c_2.
 */
fun JSONObject.isError(): Boolean {
    return c_2.c(this)
}

@Throws(JSONException::class)
fun JSONObject.toApiException(
    method: String,
    ignoredErrors: IntArray?
): VKApiException {
    return c_2.e(this, method, ignoredErrors)
}

fun JSONObject.toApiExceptionWithToken(
    method: String?,
    accessToken: String?
): VKApiException {
    // Uses the nested "error" object when present, otherwise the whole response.
    return c_2.f(optJSONObject("error") ?: this, method, accessToken)
}

@Throws(JSONException::class)
fun JSONObject.hasIgnoredError(
    ignoredErrors: IntArray?
): Boolean {
    return c_2.b(this, ignoredErrors)
}
