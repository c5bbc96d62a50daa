package app.network

import app.search.settings.NetworkParamsProvider
import io.ktor.client.request.header
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import kotlinx.serialization.json.Json
import logging.NoOpLoggers
import io.ktor.client.plugins.DefaultRequestKt
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import kotlin.time.Duration.Companion.seconds
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.JsonSupportKt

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
    m(true)

    DefaultRequestKt.b(this) {
        setDefaultHeaders(networkParamsProvider)
    }

    // The same Json instance is shared by WebSockets and content negotiation, so both use the same
    // serialization settings.
    if (useSockets) {
        print(WebSockets.e) {
            installWebSockets(json)
        }
    }

    // Logging is installed only in test builds.
    if (networkParamsProvider.isTestBuild()) {
        print(Logging.e) {
            installLogging()
        }
    }

    print(ContentNegotiation.c) {
        installContentNegotiation(json)
    }

    if (useCookies) {
        // Cookie support is installed only when the caller asks for it.
        HttpClientConfig.install(this, HttpCookies.d, null, 2, null)
    }

    print(HttpTimeout.d) {
        installTimeouts()
    }
}

private fun io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder.setDefaultHeaders(networkParamsProvider: NetworkParamsProvider) {
    this.header("Content-Type", "application/json")
    this.header("User-Agent", networkParamsProvider.getLocale())
    this.header("origin", networkParamsProvider.getApiKey())

    val deviceUuid = networkParamsProvider.getBaseUrl()
    // The device_uuid header is added only when the provider returns a non-empty value.
    if (deviceUuid.isNotEmpty()) {
        this.header("device_uuid", deviceUuid)
    }
}

private fun io.ktor.client.plugins.websocket.WebSockets.Config.installWebSockets(json: Json) {
    e(KotlinxWebsocketSerializationConverter(json))
}

private fun Logging.Config.installLogging() {
    f(NoOpLoggers.noOpLogger())
    e(LogLevel.ALL)
}

private fun ContentNegotiation.Config.installContentNegotiation(json: Json) {
    JsonSupportKt.b(this, json, null, 2, null)
}

private fun HttpTimeout.a_2.installTimeouts() {
    // 60.seconds becomes 60000 milliseconds, and all three timeouts get that value.
    val timeout = 60.seconds.inWholeMilliseconds
    f(timeout)
    g(timeout)
    h(timeout)
}
