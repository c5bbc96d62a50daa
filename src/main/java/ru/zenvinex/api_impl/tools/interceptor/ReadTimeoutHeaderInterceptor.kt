/*
 * Lets a request choose its own read timeout through an internal_read_timeout header.
 * TimeoutParser parses the header, and the header is removed before the request is sent on with
 * that timeout.
 */
package ru.zenvinex.api_impl.tools.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import timeout.TimeoutParser

internal class ReadTimeoutHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Requests without the header proceed with the chain's existing timeout.
        val timeout = request.header("internal_read_timeout")
            ?: return chain.proceed(request)

        val (readTimeout, readTimeoutUnit) = TimeoutParser.parse(timeout)

        val modifiedRequest = request.newBuilder()
            .removeHeader("internal_read_timeout")
            .build()

        return chain
            .withReadTimeout(readTimeout, readTimeoutUnit)
            .proceed(modifiedRequest)
    }
}
