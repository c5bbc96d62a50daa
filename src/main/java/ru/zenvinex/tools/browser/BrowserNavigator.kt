/*
 * Opens a link by passing the raw URL string to BrowserActivity.createIntent and starts the
 * activity only if an intent comes back.
 */
package ru.zenvinex.tools.browser

import android.app.Activity
import app.common.text.UrlLauncher

internal class BrowserNavigator : UrlLauncher {

    override fun openLink(activity: Activity, urlLink: String) {

        BrowserActivity.createIntent(activity, urlLink)
            ?.let { intent -> activity.startActivity(intent) }
    }
}
