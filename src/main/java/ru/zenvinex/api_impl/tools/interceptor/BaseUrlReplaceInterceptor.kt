/*
 * Redirects outgoing OkHttp requests whose host appears in a replacement's original URL. intercept
 * parses the host from each HostReplacement.originalUrl and takes the first one that contains the
 * request host. It then rebuilds the URL on the replacement's host and leading path, keeping the
 * original scheme, port, query and path. Requests with no match pass through unchanged.
 */
package ru.zenvinex.api_impl.tools.interceptor

import android.net.Uri
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import hosts.HostKeeper
import hosts.HostReplacement

internal class BaseUrlReplaceInterceptor(private val hostKeeper: HostKeeper) : Interceptor {

    private fun getHost(url: String): String? {
        return Uri.parse(url).host
    }

    private fun getReplacedHost(host: HostReplacement): String {
        // Yields an empty string when originalUrl has no host, and an empty string never contains
        // a non-empty request host.
        return host.originalUrl.let { getHost(it) } ?: ""
    }

    // Takes the host and leading path from the replacement URL and appends the original path
    private fun rebuildUrl(
        originalUrl: HttpUrl,
        replacementUrl: String?
    ): HttpUrl {
        val builder = originalUrl.newBuilder()

        val replacementUri = Uri.parse(replacementUrl)

        // Falls back to the original host when the replacement has none, e.g. a relative value
        // such as "/api".
        val encodedHost = replacementUri.host
            ?.takeIf { it.isNotBlank() }
            ?: originalUrl.host

        val replacementPathSegments = replacementUri.pathSegments.joinToString(separator = "/")

        return builder
            .host(encodedHost)
            .encodedPath("/")
            .addPathSegments(replacementPathSegments)
            .addPathSegments(originalUrl.pathSegments.joinToString(separator = "/"))
            .build()
    }

    private fun replaceUrl(
        originalRequest: Request,
        newUrl: HttpUrl
    ): Request {
        return originalRequest
            .newBuilder()
            .url(newUrl)
            .build()
    }

    private fun replaceRequest(
        originalRequest: Request,
        host: HostReplacement
    ): Request {
        val newUrl = rebuildUrl(
            originalRequest.url,
            host.url,
        )
        return replaceUrl(originalRequest, newUrl)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val host = request.url.host

        // contains is a substring test, so request host "a.com" also matches an original host of
        // "api.a.com".
        hostKeeper.hostReplacements.firstOrNull { getReplacedHost(it).contains(host) }
            ?.let { replacementHost ->
                request = replaceRequest(request, replacementHost)
            }

        return chain.proceed(request)
    }
}
