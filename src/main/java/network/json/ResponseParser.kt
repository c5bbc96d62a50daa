/*
 * Turns an HTTP response body into a JSONObject using the first converter whose canParse accepts
 * the content type. If there is no content type, or no converter matches, the raw body text is
 * stored under FALLBACK_RESPONSE_KEY. JSON errors are rethrown as VKApiExecutionException carrying
 * the path.
 */
package network.json

import com.vk.api.sdk.exceptions.VKApiExecutionException
import app.util2.readText
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

class ResponseParser(private val responseTypeConverters: List<ResponseConverter>) {

    fun parseResponse(
        responseBodyStream: InputStream?,
        responseContentType: String?,
        path: String?
    ): JSONObject? {
        // A null stream returns null rather than an empty object.
        if (responseBodyStream == null) return null
        return try {
            var responseJson: JSONObject? = null
            if (responseContentType != null) {
                val converter: ResponseConverter? =
                    responseTypeConverters.firstOrNull { it.canParse(responseContentType) }
                if (converter != null) {
                    responseJson = converter.parse(responseBodyStream)
                }
            }
            if (responseJson == null) {
                responseJson = JSONObject()
                responseJson.put(FALLBACK_RESPONSE_KEY, responseBodyStream.readText())
            }
            responseJson
        } catch (e: JSONException) {
            // Uses code -2 with the path. A null path shows as no_path in the path argument but as
            // null inside the message.
            throw VKApiExecutionException(
                -2, path ?: "no_path", true,
                "[$path] ${e.localizedMessage}"
            )
        }
    }

    companion object {
        const val FALLBACK_RESPONSE_KEY = "root_response"
    }
}
