/*
 * Builds Ktor clients on an OkHttp engine derived from the injected platform OkHttpClient, then
 * applies the shared configure setup through config. WebSockets and cookies stay off unless the
 * caller enables them, and each createClient call yields a new client.
 */
package app.network

import app.search.settings.NetworkParamsProvider
import okhttp3.OkHttpClient
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import kotlinx.serialization.json.Json

class HttpClientFactory(
    private val networkParamsProvider: NetworkParamsProvider,
    private val platformHttpClientContext: OkHttpClient,
) {

    fun createClient(
        json: Json,
        useSockets: Boolean = false,
        useCookies: Boolean = false,
    ): HttpClient = create(this.platformHttpClientContext).config {
        configureClient(json, useSockets, useCookies)
    }

    private fun HttpClientConfig<*>.configureClient(
        json: Json,
        useSockets: Boolean,
        useCookies: Boolean,
    ) {
        configure(networkParamsProvider, json, useSockets, useCookies)
    }
}
