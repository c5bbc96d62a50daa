/*
 * Shrinks JSON request bodies before sending. It removes line indentation, spaces after key colons
 * and line breaks, then rebuilds the request with the shorter body and the JSON media type.
 */
package ru.zenvinex.api_impl.tools.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import app.locale2.getGroup
import ru.zenvinex.api_impl.tools.getBodyString
import ru.zenvinex.api_impl.tools.isJson
import ru.zenvinex.api_impl.tools.jsonMediaType

internal class RequestMinificationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (request.isJson()) {
            request.getBodyString()?.let { body ->
                // Strips leading indentation, spaces after key colons and line breaks from the JSON body
                val regexBody = body
                    .replace(regexpStartSpaces, "")
                    .replace(regexpColons) { "\":" + it.getGroup(1) + it.getGroup(2) + it.getGroup(3) + it.getGroup(4) }
                    .replace("\n", "")

                val requestBuilder: Request.Builder = request.newBuilder()
                val regexRequestBody = regexBody.toRequestBody(jsonMediaType)
                // post() sets the method of the rebuilt request to POST.
                request = requestBuilder.post(regexRequestBody).build()
            }
        }

        return chain.proceed(request)
    }
}
