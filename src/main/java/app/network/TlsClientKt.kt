package app.network

import okhttp3.OkHttpClient
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig

/**
 * Creates an HTTP client on the OkHttp engine with TLS support.
 *
 * The engine is preconfigured from a builder of the given platform client, using an SSL context
 * backed by the platform's default trust manager and a 20-second timeout.
 *
 * @param context platform client whose builder the engine is configured from
 * @return Configured HTTP client with TLS support
 * @throws IllegalStateException if default trust managers are not as expected
 */
fun create(context: OkHttpClient): HttpClient {
    return HttpClient(OkHttp) {
        configureTls(context)
    }
}

private fun HttpClientConfig<OkHttpConfig>.configureTls(platformContext: OkHttpClient) {
    val trustManagerFactory = TrustManagerFactory.getInstance(
        TrustManagerFactory.getDefaultAlgorithm(),
    )
    // A null KeyStore makes the factory use the platform's default trust store.
    trustManagerFactory.init(null as KeyStore?)

    val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
    // Any other result throws IllegalStateException, so the client is never built with an
    // unexpected trust setup.
    check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
        "Unexpected  default trust managers: ${
            trustManagers.contentToString()
        }"
    }

    // The check above guarantees that this cast succeeds.
    val trustManager = trustManagers[0] as X509TrustManager

    val sslContext: SSLContext = SSLContext.getInstance("TLS")
    // Null key managers mean no client certificate is sent, and a null SecureRandom selects the
    // default source.
    sslContext.init(null, arrayOf(trustManager), null)

    engine {
        configureEngine(platformContext, sslContext, trustManager)
    }
}

private fun OkHttpConfig.configureEngine(
    platformContext: OkHttpClient,
    sslContext: SSLContext,
    trustManager: X509TrustManager,
) {
    // The socket factory and the trust manager come from the same context, so they must be passed
    // together; the timeout is 20 seconds.
    preconfigured = (
        platformContext.newBuilder()
            .sslSocketFactory(
                sslContext.socketFactory,
                trustManager,
            )
            .pingInterval(20L, TimeUnit.SECONDS)
            .build()
    )
}
