// Stand-in for the VK Android SDK's sign-in result callback.
package com.vk.api.sdk.auth

import com.vk.api.sdk.exceptions.VKAuthException

interface VKAuthCallback {
    fun onLogin(token: VKAccessToken)

    fun onLoginFailed(authException: VKAuthException)
}
