// Stand-in for the VK Android SDK's API settings (com.vk.api.sdk.VKApiConfig).
package com.vk.api.sdk

import android.content.Context
import android.provider.Settings
import java.util.Locale

class VKApiConfig(
    val context: Context,
    val appId: Int,
    val validationHandler: VKDefaultValidationHandler?,
    val version: String = "5.131",
) {
    val lang: String
        get() = Locale.getDefault().language

    val deviceId: Lazy<String> = lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    }

    val externalDeviceId: Lazy<String?> = lazyOf(null)
}
