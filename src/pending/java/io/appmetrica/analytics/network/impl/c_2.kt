/*
 * Runs one HTTPS request described by a Request, using a NetworkClient's settings, and returns
 * every outcome as a Response instead of throwing. execute opens the URL and rejects connections
 * that are not HTTPS. It then applies the headers and client options through the private extension
 * a, and writes the body for POST. Finally it reads the status, headers, body and error body, and
 * disconnects.
 */
package io.appmetrica.analytics.network.impl

import io.appmetrica.analytics.network.internal.Call
import io.appmetrica.analytics.network.internal.NetworkClient
import io.appmetrica.analytics.network.internal.Request
import io.appmetrica.analytics.network.internal.Response
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

internal class c_2 @JvmOverloads constructor(
    private val a: NetworkClient,
    private val b: Request,
    private val c: d_2 = d_2()
) : Call {

    /**
     * Each client option is applied only when it is set, so a null leaves the connection's default
     * in place.
     */
    private fun HttpsURLConnection.a() {
        b.headers.forEach { (key, value) ->
            addRequestProperty(key, value)
        }
        a.readTimeout?.let {
            readTimeout = it
        }
        a.connectTimeout?.let {
            connectTimeout = it
        }
        a.useCaches?.let {
            useCaches = it
        }
        a.instanceFollowRedirects?.let {
            instanceFollowRedirects = it
        }
        requestMethod = b.method
        a.sslSocketFactory?.let {
            sslSocketFactory = it
        }
    }

    override fun execute(): Response {
        val connection: URLConnection = try {
            URL(b.url).openConnection()
        } catch (throwable: Throwable) {
            return Response(throwable)
        }
        val httpsConnection = connection as? HttpsURLConnection
            ?: return Response(
                IllegalArgumentException("Connection created for ${b.url} does not represent https connection")
            )
        // If a step throws partway, these defaults are returned: empty bodies, code 0 and null
        // headers, with succeeded false and the exception kept.
        var body = ByteArray(0)
        var succeeded = true
        var errorBody = ByteArray(0)
        var resultCode = 0
        var exception: Throwable? = null
        var headers: Map<String, List<String>>? = null
        try {
            httpsConnection.a()
            // Only POST sends a body, and doOutput has to be set before outputStream is requested.
            if (b.method == "POST") {
                httpsConnection.doOutput = true
                httpsConnection.outputStream?.use {
                    it.write(b.body)
                    it.flush()
                }
            }
            resultCode = httpsConnection.responseCode
            headers = httpsConnection.headerFields
            body = e_2.a(a.maxResponseSize) { httpsConnection.inputStream }
            errorBody = e_2.a(a.maxResponseSize) { httpsConnection.errorStream }
        } catch (throwable: Throwable) {
            succeeded = false
            exception = throwable
        } finally {
            // Failures while closing the connection are ignored
            try {
                // This runs whether or not the request threw, so every path that opened an HTTPS
                // connection disconnects it.
                httpsConnection.disconnect()
            } catch (ignored: Throwable) {
            }
        }
        return Response(succeeded, resultCode, body, errorBody, headers, exception)
    }
}
