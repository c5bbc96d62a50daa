// Stand-in for the VK Android SDK's helpers: package and intent checks, and query-string parsing.
package com.vk.api.sdk.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import java.net.URLDecoder

object VKUtils {

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    @JvmStatic
    fun isIntentAvailable(context: Context, action: String, uri: Uri?, packageName: String): Boolean {
        val intent = Intent(action, uri).setPackage(packageName)
        return context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
    }

    /** "a=1&b=2" to a map; null for a null or empty string. */
    @JvmStatic
    fun explodeQueryString(queryString: String?): Map<String, String>? {
        if (queryString.isNullOrEmpty()) return null
        val result = LinkedHashMap<String, String>()
        for (pair in queryString.split('&')) {
            if (pair.isEmpty()) continue
            val key = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            result[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return result
    }
}
