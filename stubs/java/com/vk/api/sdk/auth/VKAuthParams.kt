// Stand-in for the VK Android SDK's sign-in request parameters (app id and scopes, packed for the VK app or the web view).
package com.vk.api.sdk.auth

import android.os.Bundle

class VKAuthParams(
    val appId: Int,
    val scope: Collection<VKScope> = emptyList(),
) {
    private val scopeString: String
        get() = scope.joinToString(",") { it.name.lowercase() }

    /** For the in-app web view. */
    fun toBundle(): Bundle = Bundle().apply {
        putInt("vk_app_id", appId)
        putString("vk_app_scope", scopeString)
    }

    /** Extras for the installed VK app's sign-in action. */
    fun toExtraBundle(): Bundle = Bundle().apply {
        putInt("client_id", appId)
        putString("scope", scopeString)
    }
}
