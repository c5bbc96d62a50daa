// Stand-in for the VK Android SDK's entry point (com.vk.api.sdk.VK), a sign-in service: it reads the sign-in
// activity's result (its token data) and hands the token to the app; no VK server is reached and no token is kept.
package com.vk.api.sdk

import android.app.Activity
import android.content.Intent
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.exceptions.VKAuthException
import com.vk.api.sdk.utils.VKUtils
import com.vk.dto.common.id.UserId

object VK {
    /** The request code that the sign-in activity (the VK app or the web view) is started with. */
    private const val VK_APP_AUTH_CODE = 282

    @Volatile
    var config: VKApiConfig? = null
        private set

    @JvmStatic
    fun setConfig(config: VKApiConfig) {
        this.config = config
    }

    /**
     * The sign-in activity's RESULT_OK carries its token data ("extra-token-data", a query string): a token
     * (access_token, user_id, email) signs in through onLogin, and data without one fails through onLoginFailed.
     * Other request codes and results (the user's cancel) are not handled, and the callers report the cancel.
     */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: VKAuthCallback): Boolean {
        if (requestCode != VK_APP_AUTH_CODE || resultCode != Activity.RESULT_OK || data == null) return false
        val result = VKUtils.explodeQueryString(data.getStringExtra("extra-token-data")).orEmpty()
        val accessToken = result["access_token"]
        val userId = result["user_id"]?.toLongOrNull()
        if (accessToken == null || userId == null) {
            callback.onLoginFailed(VKAuthException(result["error_description"] ?: result["error"]))
        } else {
            val created = result["created"]?.toLongOrNull() ?: System.currentTimeMillis()
            callback.onLogin(VKAccessToken(UserId(userId), accessToken, result["secret"], created, result["email"], true))
        }
        return true
    }

    /** The stand-in keeps no token, so there is nothing to drop. */
    @JvmStatic
    fun logout() {
    }
}
