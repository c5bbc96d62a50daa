/*
 * Applies one shared plugin setup to a Ktor client config. Every client gets default headers,
 * kotlinx JSON content negotiation and a 60-second timeout. WebSockets, cookie storage and request
 * logging are added only when their flags or the test-build check ask for them. The public
 * configure entry forwards to configureAll, which calls a small helper inside each install block.
 */
package app.network

import app.search.settings.NetworkParamsProvider
import io.ktor.client.request.header
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import kotlinx.serialization.json.Json
import logging.noOpLogger
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import kotlin.time.Duration.Companion.seconds
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json

/**
 * The single Json instance passed here is used for HTTP content negotiation and, when useSockets
 * is true, for WebSocket frame conversion as well.
 */
fun HttpClientConfig<*>.configure(
    networkParamsProvider: NetworkParamsProvider,
    json: Json,
    useSockets: Boolean,
    useCookies: Boolean,
) {
    configureAll(
        networkParamsProvider = networkParamsProvider,
        json = json,
        useSockets = useSockets,
        useCookies = useCookies,
    )
}

private fun HttpClientConfig<*>.configureAll(
    networkParamsProvider: NetworkParamsProvider,
    json: Json,
    useSockets: Boolean,
    useCookies: Boolean,
) {
    // Non-2xx responses are treated as failures
    expectSuccess = true

    defaultRequest {
        setDefaultHeaders(networkParamsProvider)
    }

    if (useSockets) {
        install(WebSockets) {
            installWebSockets(json)
        }
    }

    // Logging is installed only when the provider reports a test build, at LogLevel.ALL.
    if (networkParamsProvider.isTestBuild()) {
        install(Logging) {
            installLogging()
        }
    }

    install(ContentNegotiation) {
        installContentNegotiation(json)
    }

    if (useCookies) {
        install(HttpCookies)
    }

    install(HttpTimeout) {
        installTimeouts()
    }
}

private fun io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder.setDefaultHeaders(networkParamsProvider: NetworkParamsProvider) {
    this.header("Content-Type", "application/json")
    this.header("User-Agent", networkParamsProvider.getLocale())
    this.header("origin", networkParamsProvider.getApiKey())

    // The device_uuid header is sent only when this value is non-empty; an empty string leaves the
    // header out.
    val deviceUuid = networkParamsProvider.getBaseUrl()
    if (deviceUuid.isNotEmpty()) {
        this.header("device_uuid", deviceUuid)
    }
}

private fun io.ktor.client.plugins.websocket.WebSockets.Config.installWebSockets(json: Json) {
    contentConverter = KotlinxWebsocketSerializationConverter(json)
}

private fun Logging.Config.installLogging() {
    logger = noOpLogger()
    level = LogLevel.ALL
}

private fun ContentNegotiation.Config.installContentNegotiation(json: Json) {
    json(json)
}

private fun HttpTimeout.HttpTimeoutCapabilityConfiguration.installTimeouts() {
    // 60 seconds becomes 60000 ms, applied alike to the whole request, connecting and socket
    // inactivity.
    val timeout = 60.seconds.inWholeMilliseconds
    requestTimeoutMillis = timeout
    connectTimeoutMillis = timeout
    socketTimeoutMillis = timeout
}
