/*
 * Declares a single contract for opening a URL string from an Activity.
 */
package app.common.text

import android.app.Activity

interface UrlLauncher {
    fun openLink(activity: Activity, urlLink: String)
}
