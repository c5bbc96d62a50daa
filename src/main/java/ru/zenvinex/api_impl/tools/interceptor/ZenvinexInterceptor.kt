/*
 * Adds origin and User-Agent headers from AppEnvironmentRepository to every outgoing request. It
 * also adds a device_uuid header when a device id is set.
 */
package ru.zenvinex.api_impl.tools.interceptor

import environment.AppEnvironmentRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ZenvinexInterceptor(
    private val environment: AppEnvironmentRepository,
) : Interceptor {

    private fun addDeviceUuIdHeader(requestBuilder: Request.Builder, clientId: String) {
        requestBuilder.addHeader("device_uuid", clientId)
    }

    private fun getBrand(): String = environment.brand.url

    private fun getDomain(): String = "https://www.${getBrand()}"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBuilder = request.newBuilder().apply {
            // addHeader appends, so any origin header already on the request is kept alongside
            // this one.
            addHeader("origin", getDomain())
            addHeader("User-Agent", environment.userAgent)
        }

        // Blank or whitespace-only ids are skipped, so no empty device_uuid header is sent.
        if (environment.deviceId.isNotBlank()) {
            addDeviceUuIdHeader(requestBuilder, environment.deviceId)
        }

        return chain.proceed(requestBuilder.build())
    }
}
