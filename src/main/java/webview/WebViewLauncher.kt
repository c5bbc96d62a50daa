package webview

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.webViewLauncher();
 * no code in the app reads a member of it.
 */
class WebViewLauncher @Inject constructor()
