/*
 * A WebViewClient that, when the view is in night mode, injects the app's text and background
 * colors into the page via a script before reporting the page as loaded; otherwise it reports the
 * page straight away. The platform overrides are final, so subclasses hook in through onPageLoaded
 * and shouldOverrideNavigation. By default every navigation is intercepted, because
 * shouldOverrideNavigation returns true.
 */
package app.dialog2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.text.ColorRes
import colors.ColorResolver
import app.ui.AssetUtils
import app.ui.ThemeUtils

/**
 * WebViewClient, который в ночной теме перед показом страницы подставляет в неё стили
 * с цветами текста и фона приложения.
 */
open class WebPageClient(

    private val applyCustomDayNightMode: Boolean = true

) : WebViewClient() {

    final override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // In night mode, onPageLoaded runs only from the evaluateJavascript callback, so it is
        // skipped entirely if either asset can't be read.
        if (applyCustomDayNightMode && view != null && ThemeUtils.isViewNightMode(view)) {
            applyThemeStyles(view = view, themeApplied = { invokePageFinished(view, url) })
        } else {
            onPageLoaded(view = view, url = url)
        }
    }

    final override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Both overloads route to shouldOverrideNavigation, so the older string-URL callback is
        // covered too. A false answer defers to the default WebViewClient handling.
        return if (shouldOverrideNavigation(view = view, url = request?.url?.toString())) true
        else super.shouldOverrideUrlLoading(view, request)
    }

    final override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (shouldOverrideNavigation(view = view, url = url)) true
        else super.shouldOverrideUrlLoading(view, url)
    }

    protected open fun shouldOverrideNavigation(view: WebView?, url: String?): Boolean = true

    protected open fun onPageLoaded(view: WebView?, url: String?) {}

    /**
     * The script's result string is ignored; the callback only signals that evaluation has
     * finished.
     */
    private fun invokeCallback(
        function: () -> Unit,
        @Suppress("UNUSED_PARAMETER") s: String
    ) {
        function()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun invokePageFinished(view: WebView?, url: String?) = onPageLoaded(view, url)

    private fun applyThemeStyles(
        view: WebView,
        themeApplied: () -> Unit
    ) {
        // style.css gets the theme colors, then is pasted into script.js at #STYLE#. A color
        // 0xFF102030 becomes rgba(16,32,48,1.0).
        AssetUtils.readAssetTextFromView(view = view, path = "webview/style.css")
            ?.replace(
                oldValue = "#TEXT_COLOR#",
                newValue = colorToRgba(ColorResolver.resolve(view.context, ColorRes.TEXT_COLOR))
            )
            ?.replace(
                oldValue = "#BACKGROUND_COLOR#",
                newValue = colorToRgba(ColorResolver.resolve(view.context, ColorRes.BACKGROUND_COLOR))
            )
            ?.let { style ->
                AssetUtils.readAssetTextFromView(view = view, path = "webview/script.js")
                    ?.replace(oldValue = "#STYLE#", newValue = style)
                    ?.let { resolvedScript ->
                        with(view) {
                            // JavaScript is enabled before evaluation and stays enabled on this
                            // WebView afterwards.
                            settings.javaScriptEnabled = true
                            evaluateJavascript(resolvedScript) { s -> invokeCallback(themeApplied, s) }
                        }
                    }
            }
    }

    /**
     * Преобразуем rgba Android Color в тот, что кушает css
     */
    private fun colorToRgba(color: Int): String =
        String.format(
            "rgba(%s,%s,%s,%s)",
            (color shr 16) and 0xff,
            (color shr 8) and 0xff,
            color and 0xff,
            ((color shr 24) and 0xff) / 255f
        )
}
