// Stand-in for the VK Android SDK's sign-in error.
package com.vk.api.sdk.exceptions

class VKAuthException(message: String? = null) : VKApiException(message)
