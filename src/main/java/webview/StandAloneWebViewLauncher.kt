package webview

import android.content.Intent

/**
 * Opens an agreement or info page of the given request code in the app's own web view screen;
 * data goes along as the page's arguments. FlowProviders.createNavHostIntentFactory gives the one
 * the app uses.
 */
interface StandAloneWebViewLauncher {
    fun createIntent(requestCode: Int, data: Any? = null): Intent
}
