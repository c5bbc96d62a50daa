// Stand-in for the VK Android SDK's error for a failed API method call.
package com.vk.api.sdk.exceptions

class VKApiExecutionException(
    val code: Int,
    val apiMethod: String,
    val hasLocalizedMessage: Boolean,
    detailMessage: String,
) : VKApiException(detailMessage)
