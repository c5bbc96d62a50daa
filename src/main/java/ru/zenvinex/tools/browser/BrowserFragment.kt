/*
 * Shows a web page in a WebView, reading a Uri and an optional title from the fragment arguments
 * through two property delegates. onViewCreated sets up the toolbar and calls loadPage. loadPage
 * configures the WebView (settings, dark mode, geolocation prompt, navigation client), sets the
 * action bar title and loads the URL, but only when a URL argument exists. Back presses step
 * through the WebView history first and fall through to the base fragment only when there is none.
 * Load errors on the main frame replace the WebView with an error view.
 */
package ru.zenvinex.tools.browser

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.deeplink2.navigateOrFallback
import app.dialog2.WebPageClient
import app.fragment.BaseFragment
import app.ui.ThemeUtils
import app.ui.isAtLeast29
import app.ui.withArguments as withArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.zenvinex.core.android.R
import ru.zenvinex.core.android.databinding.FragmentBrowserBinding

/**
 * Экран с полноценным браузером.
 */
class BrowserFragment : BaseFragment(R.layout.fragment_browser) {

    companion object {
        const val ARG_URL = "ARG_URL"
        const val ARG_TITLE = "ARG_TITLE"

        /**
         * Аргументы экрана из строки-ссылки, [Uri] или готового [Bundle].
         */
        fun createArgs(data: Any?): Bundle? = when (data) {
            is String -> bundleOf(ARG_URL to Uri.parse(data))
            is Uri -> bundleOf(ARG_URL to data)
            is Bundle -> data
            else -> null
        }

        /**
         * The bundle is used as given, so its ARG_URL value must be a Uri for the argUrl delegate
         * to read it.
         */
        fun newInstance(args: Bundle?): BrowserFragment =
            BrowserFragment().withArgs { args }

        fun newInstanceFromData(data: Any?): BrowserFragment =
            BrowserFragment().withArgs { createArgs(data) }

        fun newInstanceFromLink(link: String): BrowserFragment =
            BrowserFragment().withArgs { bundleOf(ARG_URL to Uri.parse(link)) }
    }

    /**
     * Reading either property throws RuntimeException when the fragment has no arguments bundle at
     * all; a missing key reads as null.
     */
    private var argUrl: Uri? by ArgUriDelegate(ARG_URL)
    private var argTitle: String? by ArgStringDelegate(ARG_TITLE)

    /**
     * Valid only between view creation and destruction, so every ui access below must run while
     * the view exists.
     */
    private val ui by viewBinding(FragmentBrowserBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        loadPage()

        updateHostBackState()
        handleHostBack()
    }

    override fun onDestroyView() {
        handleBackPress()
        super.onDestroyView()
    }

    private fun setupToolbar() {
        ui.toolbar.setupToolbar("", enableArrowUp = true)
    }

    /**
     * JavaScript is enabled on purpose; the lint warning is suppressed here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(ui.webView) {
            val settings = settings

            // Настраиваем темную тему для WebView, чтобы раскрашивала сайт своими средствами
            applyDarkMode(settings)

            // Включаем JavaScript
            settings.javaScriptEnabled = true

            // Включаем DOM Storage (localStorage)
            settings.domStorageEnabled = true

            // Включаем адаптивное масштабирование
            settings.loadWithOverviewMode = true
            // Together with loadWithOverviewMode the page is laid out at its own viewport width
            // and then zoomed out to fit the screen.
            settings.useWideViewPort = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

            // Включаем зум
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            // Pinch zoom works through the built-in controls, but the on-screen zoom buttons stay
            // hidden.
            settings.displayZoomControls = false

            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.allowFileAccessFromFileURLs = false

            webChromeClient = object : WebChromeClient() {

                // Starts as an already disposed handle, so a hide-prompt callback that arrives
                // before any request simply disposes nothing.
                private var disposable: Disposable = Disposables.disposed()

                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback,
                ) {
                    // The permission result goes straight to the WebView; retain=false means the
                    // decision is not remembered, so the same origin is asked again next time.
                    disposable =
                        RxPermissions(this@BrowserFragment).request(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                            .subscribe { granted ->
                                callback.invoke(origin, granted, false)
                            }
                }

                // Drops the pending permission subscription so the callback is not invoked after
                // the WebView has withdrawn the prompt.
                override fun onGeolocationPermissionsHidePrompt() {
                    disposable.dispose()
                }
            }

            // Обрабатываем навигацию
            webViewClient = BrowserWebViewClient()
        }
    }

    /**
     * Включить тёмную тему через WebView, если доступен API для раскраски сайта.
     */
    @Suppress("DEPRECATION")
    private fun applyDarkMode(webSettings: WebSettings) {
        when {
            // On API 29+ with algorithmic darkening available, the WebView is only allowed to
            // darken pages; otherwise the older force-dark API is used.
            isAtLeast29() && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) -> {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(webSettings, true)
            }

            else -> {
                // Force dark is switched on only when the app is in night mode, so light themes
                // keep the site's own colors.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) &&
                    ThemeUtils.isNightMode(requireContext())
                ) {
                    WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON)
                }
                // The strategy is set even in day mode: it only lets pages use their own dark
                // theme and never inverts colors algorithmically.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    WebSettingsCompat.setForceDarkStrategy(
                        webSettings,
                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
                    )
                }
            }
        }
    }

    private fun loadPage() {
        // Without a URL nothing is configured or loaded, and the WebView keeps its default
        // settings.
        val url = argUrl ?: return
        setupWebView()
        (activity as? AppCompatActivity)?.supportActionBar?.title = argTitle ?: url.host
        // The title was set just above: the explicit title argument if present, otherwise the URL
        // host.
        ui.webView.loadUrl(url.toString())
    }

    override fun navigateBack() {
        // History is cleared before leaving so the WebView does not keep pages from this session.
        ui.webView.clearHistory()
        super.navigateBack()
    }

    /**
     * Back из WebView.
     * Если из webView можно назад, то переходим назад.
     * Если нельзя, то закрываем фрагмент (обычное поведение).
     */
    override fun onBack() {
        // Example: after following two links, the first two back presses go to earlier pages, and
        // only the third one leaves the fragment.
        if (ui.webView.canGoBack()) {
            ui.webView.goBack()
        } else {
            super.onBack()
        }
    }

    /**
     * Можно ли вернуться назад внутри WebView.
     */
    override fun canGoBack(): Boolean =
        ui.webView.canGoBack()

    private inner class BrowserWebViewClient : WebPageClient(false) {

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            // isVisible here is the fragment's own flag, so errors reported while it is hidden or
            // detached do not touch the views.
            if (isVisible.not()) return
            // Failed subresources such as images or scripts leave the page visible; only a failed
            // main document shows the error view.
            if (request?.isForMainFrame == true) {
                ui.webView.isVisible = false
                ui.errorView.isVisible = true
            }
        }

        // The decision whether the WebView loads the URL itself is left entirely to
        // navigateOrFallback.
        override fun shouldOverrideNavigation(view: WebView?, url: String?): Boolean {
            return navigateOrFallback(url)
        }
    }
}

/**
 * Чтение и запись [Uri] в аргументах фрагмента.
 */
private class ArgUriDelegate(private val key: String) : ReadWriteProperty<Fragment, Uri?> {

    @Suppress("DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Uri? {
        val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
        // The stored value is cast without a type check, so a non-Uri under this key throws
        // ClassCastException.
        return arguments.get(key) as Uri?
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Uri?) {
        val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
        // A Uri is none of Int, Float, Double, String or Serializable, so a non-null value always
        // reaches the Parcelable branch.
        when (val argValue: Any? = value) {
            is Int -> arguments.putInt(key, argValue)
            is Float -> arguments.putFloat(key, argValue)
            is Double -> arguments.putDouble(key, argValue)
            // Null is stored as a null String, so the key exists afterwards and the getter returns
            // null for it.
            null, is String -> arguments.putString(key, argValue as String?)
            is Serializable -> arguments.putSerializable(key, argValue)
            else -> {
                check(argValue is Parcelable) { "Неизвестный тип для сериализации аргументов" }
                arguments.putParcelable(key, argValue)
            }
        }
    }
}

/**
 * Чтение и запись строки в аргументах фрагмента.
 */
private class ArgStringDelegate(private val key: String) : ReadWriteProperty<Fragment, String?> {

    @Suppress("DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
        val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
        // Any non-String value stored under this key fails the cast with ClassCastException.
        return arguments.get(key) as String?
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
        val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
        // A non-null value here is always a String, so it is stored with putString just like null.
        when (val argValue: Any? = value) {
            is Int -> arguments.putInt(key, argValue)
            is Float -> arguments.putFloat(key, argValue)
            is Double -> arguments.putDouble(key, argValue)
            null, is String -> arguments.putString(key, argValue as String?)
            is Serializable -> arguments.putSerializable(key, argValue)
            else -> {
                check(argValue is Parcelable) { "Неизвестный тип для сериализации аргументов" }
                arguments.putParcelable(key, argValue)
            }
        }
    }
}
