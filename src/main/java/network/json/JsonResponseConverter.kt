/*
 * Parses a response body into a JSONObject and wraps a top-level value that is not an object under
 * the fallback key.
 */
package network.json

import app.util2.readText
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.io.InputStream

class JsonResponseConverter : ResponseConverter {

    @Throws(JSONException::class)
    override fun parse(responseBodyStream: InputStream): JSONObject {
        val jsonValue = responseBodyStream
            .readText()
            .let { JSONTokener(it).nextValue() }

        // For example, a body of [1,2] becomes {"root_response":[1,2]}.
        return if (jsonValue is JSONObject) {
            jsonValue
        } else {
            JSONObject().put(ResponseParser.FALLBACK_RESPONSE_KEY, jsonValue)
        }
    }

    /**
     * Matches the whole string, ignoring case only, so a content type that carries a charset
     * parameter does not match.
     */
    override fun canParse(contentType: String) =
        contentType.equals("application/json", true) ||
                contentType.equals("text/javascript", true)
}
