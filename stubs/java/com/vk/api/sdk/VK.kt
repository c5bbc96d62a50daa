// Stand-in for the VK Android SDK's entry point (com.vk.api.sdk.VK): no VK sign-in here, nobody is ever signed in.
package com.vk.api.sdk

import android.content.Intent
import com.vk.api.sdk.auth.VKAuthCallback

object VK {
    @Volatile
    var config: VKApiConfig? = null
        private set

    @JvmStatic
    fun setConfig(config: VKApiConfig) {
        this.config = config
    }

    /**
     * No sign-in result can come back, so nothing is handled and the callback is never called: the
     * callers then report the user's cancel.
     */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: VKAuthCallback): Boolean = false

    /** Nobody is signed in, so there is nothing to drop. */
    @JvmStatic
    fun logout() {
    }
}
