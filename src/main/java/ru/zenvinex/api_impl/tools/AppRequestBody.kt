/*
 * Wraps a string as an OkHttp request body tagged with the JSON media type; every override hands
 * off to one inner body.
 */
package ru.zenvinex.api_impl.tools

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

data class AppRequestBody(private val content: String) : RequestBody() {

    /**
     * Built once when the object is created, so contentLength and writeTo both use the same body.
     */
    private val body: RequestBody = content.toRequestBody(jsonMediaType)

    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        body.writeTo(sink)
    }
}
