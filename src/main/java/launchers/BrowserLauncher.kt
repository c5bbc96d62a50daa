package launchers

import android.content.Intent

/**
 * Builds the intent that opens a web page by its URL in the app's browser screen.
 * Null when the browser screen takes no arguments from it (BrowserActivity.createIntent).
 */
fun interface BrowserLauncher {
    fun createIntent(url: String): Intent?
}
