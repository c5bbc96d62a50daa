package app.network

import app.search.settings.NetworkParamsProvider
import hf.b_2
import io.ktor.client.plugins.HttpTimeout
import kotlinx.serialization.json.Json
import logging.NoOpLoggers
import mf.d_2
import nf.a_2
import app.network.observing.g_2
import sf.k_2
import kotlin.time.Duration.Companion.seconds

fun b_2<*>.configure(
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

private fun b_2<*>.configureAll(
    networkParamsProvider: NetworkParamsProvider,
    json: Json,
    useSockets: Boolean,
    useCookies: Boolean,
) {
    // Non-2xx responses are treated as failures
    m(true)

    d_2.b(this) {
        setDefaultHeaders(networkParamsProvider)
    }

    // The same Json instance is shared by WebSockets and content negotiation, so both use the same
    // serialization settings.
    if (useSockets) {
        j(rf.h_2.e) {
            installWebSockets(json)
        }
    }

    // Logging is installed only in test builds.
    if (networkParamsProvider.isTestBuild()) {
        j(g_2.e) {
            installLogging()
        }
    }

    j(a_2.c) {
        installContentNegotiation(json)
    }

    if (useCookies) {
        // Cookie support is installed only when the caller asks for it.
        b_2.k(this, of.d_2.d, null, 2, null)
    }

    j(HttpTimeout.d) {
        installTimeouts()
    }
}

private fun mf.c_2.a_2.setDefaultHeaders(networkParamsProvider: NetworkParamsProvider) {
    k_2.b(this, "Content-Type", "application/json")
    k_2.b(this, "User-Agent", networkParamsProvider.getLocale())
    k_2.b(this, "origin", networkParamsProvider.getApiKey())

    val deviceUuid = networkParamsProvider.getBaseUrl()
    // The device_uuid header is added only when the provider returns a non-empty value.
    if (deviceUuid.isNotEmpty()) {
        k_2.b(this, "device_uuid", deviceUuid)
    }
}

private fun rf.h_2.a_2.installWebSockets(json: Json) {
    e(bg.g_2(json))
}

private fun g_2.b_2.installLogging() {
    f(NoOpLoggers.noOpLogger())
    e(pf.b_2.ALL)
}

private fun a_2.a_3.installContentNegotiation(json: Json) {
    cg.c_2.b(this, json, null, 2, null)
}

private fun HttpTimeout.a_2.installTimeouts() {
    // 60.seconds becomes 60000 milliseconds, and all three timeouts get that value.
    val timeout = 60.seconds.inWholeMilliseconds
    f(timeout)
    g(timeout)
    h(timeout)
}
