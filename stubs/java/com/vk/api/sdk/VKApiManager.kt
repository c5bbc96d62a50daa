// Stand-in for the VK Android SDK's request executor: no VK API server can be reached from this build, so every call fails.
package com.vk.api.sdk

import java.io.IOException

class VKApiManager(val config: VKApiConfig) {

    @Throws(IOException::class)
    fun <T> execute(call: VKMethodCall, parser: VKApiResponseParser<T>): T =
        throw IOException("no VK API in this build: ${call.method} was not sent")
}
