// Stand-in for the VK Android SDK's base API error.
package com.vk.api.sdk.exceptions

open class VKApiException(detailMessage: String?) : Exception(detailMessage)
