package app.network

import app.search.settings.NetworkParamsProvider
import em.z_2
import hf.a_2
import hf.b_2
import kotlinx.serialization.json.Json

class HttpClientFactory(
    private val networkParamsProvider: NetworkParamsProvider,
    private val platformHttpClientContext: z_2,
) {

    fun createClient(
        json: Json,
        useSockets: Boolean = false,
        useCookies: Boolean = false,
    ): a_2 = create(this.platformHttpClientContext).b {
        // The client starts from the TLS-backed one made by create; the optional WebSocket and
        // cookie support stays off unless requested.
        configureClient(json, useSockets, useCookies)
    }

    private fun b_2<*>.configureClient(
        json: Json,
        useSockets: Boolean,
        useCookies: Boolean,
    ) {
        configure(networkParamsProvider, json, useSockets, useCookies)
    }
}
