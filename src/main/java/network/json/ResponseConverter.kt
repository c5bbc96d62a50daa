/*
 * Converts a response body into a JSONObject; it is selected by content type.
 */
package network.json

import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

interface ResponseConverter {
    @Throws(JSONException::class)
    fun parse(responseBodyStream: InputStream): JSONObject
    fun canParse(contentType: String): Boolean
}
