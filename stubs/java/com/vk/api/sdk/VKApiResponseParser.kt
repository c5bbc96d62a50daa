// Stand-in for the VK Android SDK's response parser interface.
package com.vk.api.sdk

import org.json.JSONObject

interface VKApiResponseParser<T> {
    /** Requests that read their response override this. */
    fun parse(responseJson: JSONObject): T =
        throw UnsupportedOperationException("${javaClass.name} does not parse responses")
}
