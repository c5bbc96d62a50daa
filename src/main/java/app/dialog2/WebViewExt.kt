/*
 * Loads an HTML string into a WebView as UTF-8 text/html, with about:blank as the history URL.
 */
package app.dialog2

import android.webkit.WebView
import baseurl.BaseUrlConfigProvider

private const val MIME_TYPE = "text/html"
private const val ENCODING = "utf-8"
private const val ABOUT_BLANK = "about:blank"

internal fun WebView.loadHtmlData(data: String, baseUrl: String? = null) {
    settings.defaultTextEncodingName = ENCODING

    // The cast runs even when baseUrl is supplied, and it throws ClassCastException if the
    // Application does not implement BaseUrlConfigProvider.
    val baseUrlConfig = (context.applicationContext as BaseUrlConfigProvider).baseUrlConfig.getWebConfig()
    loadDataWithBaseURL(
        /* baseUrl = */ baseUrl ?: baseUrlConfig.getBaseUrl(),
        /* data = */ data,
        /* mimeType = */ MIME_TYPE,
        /* encoding = */ ENCODING,
        ABOUT_BLANK
    )
}
