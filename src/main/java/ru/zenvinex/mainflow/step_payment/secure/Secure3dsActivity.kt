/*
 * Hosts a WebView that runs a 3-D Secure payment page and reports the outcome to the caller as an
 * activity result. The caller builds the launch intent with createIntent, which stores a
 * SecureLaunchParam under SECURE_PARAMS. onCreate reads it back through the params delegate and
 * loads its redirect URL. The WebViewClient watches page starts and finishes; once a URL passes
 * isFinishUrl, the page HTML is fetched with JavaScript and scanned for a failed status, giving
 * result 801 or RESULT_OK. The finished flag is shared by that path and the cancel button, so only
 * the first outcome sets the result and closes the screen.
 */
package ru.zenvinex.mainflow.step_payment.secure

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import util.ParentComponent
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.mainflow.AppLayouts
import app.mainflow.R
import text.UiText
import app.ui.SnackbarHelper
import app.ui.applyLocaleAndDensity
import app.ui.observeNonNull
import app.ui.supportsAutofill
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import logging.LogCategory
import logging3.Logger
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.mainflow.databinding.ActivitySecure3dsBinding
import ru.zenvinex.mainflow.step_payment.secure.di.Secure3dsDependencies
import ru.zenvinex.mainflow.step_payment.secure.di.Secure3dsDiViewModel
import ru.zenvinex.mainflow.step_payment.secure.di.d
import ru.zenvinex.mainflow.step_payment.secure.di.recordException
import ru.zenvinex.mainflow.step_payment.secure.di.setCustomKey
import payment.redirect.isFinishUrl
import payment.redirect.isPaymentUrl
import payment.redirect.isSbpRedirectUri

class Secure3dsActivity : AppCompatActivity(AppLayouts.activity_secure3ds) {

  /**
   * Set once an outcome has been delivered; onHtmlFetched and onCancelClicked return early when it
   * is true. Marked volatile so a write is visible to reads on any thread.
   */
  @Volatile
  private var finished = false

  /**
   * Created lazily with createDiViewModel as the factory's creator. When its component is
   * non-null, it supplies the store and event bus used for logging and custom keys below.
   */
  private val viewModel: Secure3dsDiViewModel by lazy {
    getViewModel(
      this,
      ViewModelFactory(Secure3dsDiViewModel::class.java, ::createDiViewModel),
      Secure3dsDiViewModel::class.java,
    )
  }

  private val binding: ActivitySecure3dsBinding by lazy { ActivitySecure3dsBinding.inflate(layoutInflater) }

  /**
   * Reads the launch argument from the intent extras. It throws when the intent has no extras, and
   * the cast fails when the key is missing or holds another type.
   */
  private val params: SecureLaunchParam by object : ReadWriteProperty<Activity, SecureLaunchParam> {

    override fun getValue(thisRef: Activity, property: KProperty<*>): SecureLaunchParam {
      val extras = thisRef.intent.extras ?: throw RuntimeException("No arguments passed")
      return extras.get(SECURE_PARAMS) as SecureLaunchParam
    }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: SecureLaunchParam) {
      val extras = thisRef.intent.extras ?: throw RuntimeException("No arguments passed")
      when (val argument: Any? = value) {
        is Int -> extras.putInt(SECURE_PARAMS, argument)
        is Float -> extras.putFloat(SECURE_PARAMS, argument)
        is Double -> extras.putDouble(SECURE_PARAMS, argument)
        is String? -> extras.putString(SECURE_PARAMS, argument)
        is Serializable? -> extras.putSerializable(SECURE_PARAMS, argument)
        is Parcelable? -> extras.putParcelable(SECURE_PARAMS, argument)
        else -> error("Неизвестный тип для сериализации аргументов")
      }
    }
  }

  /**
   * Used only to open external URIs from openInBrowser; the returned result is ignored.
   */
  private val resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult -> }

  /**
   * Enabled from creation: back cancels with RESULT_CANCELED unless the activity is already
   * finishing. Unlike onCancelClicked, it does not set the finished flag.
   */
  private val backCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      if (!isFinishing) {
        setResult(RESULT_CANCELED)
        finish()
      }
    }
  }

  override fun attachBaseContext(base: Context) {
    // Lets the locale and density adjustments from applyLocaleAndDensity apply to every resource
    // this screen loads.
    super.attachBaseContext(applyLocaleAndDensity(base))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    onBackPressedDispatcher.addCallback(this, backCallback)
    // создаём вьюмодель до восстановления состояния
    viewModel
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    disableAutofill()

    updateSplitScreenState()

    // A true progress state hides the no-internet block and false shows it; each dismiss event
    // reloads the WebView.
    viewModel.progressState.observeNonNull(this, ::updateNoInternetBlock)
    viewModel.dismissEvents.observeNonNull(this, ::reloadWebView)

    // Tapping the status view cancels the payment through onCancelClicked, which also marks
    // finished.
    binding.statusView.setOnClickListener(::onCancelClicked)

    setupWebView()
  }

  override fun onDestroy() {
    backCallback.remove()
    super.onDestroy()
  }

  /**
   * Records the new split-screen flag, then rebuilds the activity, so onCreate runs again and
   * reloads the redirect URL from the start.
   */
  override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
    super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
    updateSplitScreenState()

    recreate()
  }

  /**
   * Runs on every start, including the first after onCreate and the return from a browser opened
   * by openInBrowser, and reloads the current page through reloadPage.
   */
  override fun onStart() {
    super.onStart()
    reloadPage()
  }

  private fun updateNoInternetBlock(isEnabled: Boolean) {
    binding.noInternetBlock.isVisible = !isEnabled
  }

  private fun reloadWebView(dismiss: Unit): Unit = binding.webView.reload()

  private fun updateSplitScreenState() {
    // Tags the component's event bus with whether the activity is in multi-window mode.
    viewModel.component?.eventBus.setCustomKey(
      key = "is_split_screen_enabled",
      value = isInMultiWindowMode,
    )
  }

  @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
  private fun setupWebView() {
    val settings = binding.webView.settings
    // JavaScript must stay enabled, because checkPageUrl reads the result page through
    // evaluateJavascript. Saving form data is turned off.
    settings.javaScriptEnabled = true
    settings.saveFormData = false

    binding.webView.webViewClient = webViewClient
    binding.webView.webChromeClient = WebChromeClient()

    // Only payment URLs get MOBILE_QUERY appended. For example, a redirect URL ending in ?order=1
    // becomes ?order=1&opened_from=mobile_app; the suffix starts with an ampersand, so the URL is
    // expected to carry a query already.
    val url = if (params.redirectUrl.isPaymentUrl()) {
      params.redirectUrl + MOBILE_QUERY
    } else {
      params.redirectUrl
    }
    binding.webView.loadUrl(url)
  }

  private var webViewClient: WebViewClient = object : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
      val url: Uri = request.url
      viewModel.component?.store.d("secure3DS_screen", "shouldOverrideUrlLoading $url")
      // URIs matched by isSbpRedirectUri go to an external app. Returning true keeps the WebView
      // from loading them, and all other URLs get the default handling.
      if (url.isSbpRedirectUri()) {
        openInBrowser(url)
        return true
      }
      return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
      val new = url.orEmpty()
      viewModel.component?.store.d("secure3DS_screen", "onPageStarted $url")
      Logger.log(LogCategory.PAYMENT, "onPageStarted: $new", "onPageStarted")
      // On a finish URL, the loader replaces the WebView before the page renders, so the result
      // page is never shown.
      if (url.isFinishUrl()) {
        showLoading()
      }
      checkPageUrl(if (url != null) new else "")
      super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
      val new = url.orEmpty()
      Logger.log(LogCategory.PAYMENT, "onPageFinished: $new", "onPageFinished")
      viewModel.component?.store.d("secure3DS_screen", "onPageFinished $url")
      // The finish check runs again once loading completes, so the HTML may be fetched twice;
      // onHtmlFetched ignores any result after the first has been handled.
      checkPageUrl(new)
      super.onPageFinished(view, url)
    }
  }

  private fun checkPageUrl(url: String) {
    if (url.isFinishUrl()) {
      // вытаскиваем контент страницы, чтобы определить результат 3ds
      binding.webView.evaluateJavascript(
        "document.getElementsByTagName('html')[0].innerHTML;",
        ::onHtmlFetched,
      )
    }
  }

  /**
   * evaluateJavascript delivers the value as a JSON string literal, so quotes in the markup arrive
   * escaped as \" and the pattern includes those backslashes. Markup containing name=\"STATUS\"
   * value=\"FAILED\" yields 801. Anything else, including a null or empty result, counts as
   * success.
   */
  private fun onHtmlFetched(html: String) {
    if (finished) return

    runOnUiThread {
      finished = true
      setResult(
        if (html.contains("name=\\\"STATUS\\\" value=\\\"FAILED\\\"")) {
          // код ошибки оплаты 3ds
          801
        } else {
          Activity.RESULT_OK
        }
      )
      finish()
    }
  }

  /**
   * Показывает состояние загрузки
   */
  private fun showLoading() {
    binding.webView.isVisible = false
    binding.loaderView.isVisible = true
  }

  private fun openInBrowser(url: Uri?) {
    try {
      // Opens the URI in a new task with ACTION_VIEW. If launching throws, for example because no
      // app handles the URI, a snackbar explains it and the wrapped exception is recorded.
      val intent = Intent("android.intent.action.VIEW").apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        data = url
      }
      resultLauncher.launch(intent)
    } catch (e: Exception) {
      SnackbarHelper.showSnackbar(
        parent = binding.contentLayout,
        message = UiText.fromResource(R.string.error_may_be_no_sberpay_in_browser),
      )
      viewModel.component?.eventBus.recordException(Exception(e))
    }
  }

  private fun disableAutofill() {
    // Excludes the whole window hierarchy from autofill when supportsAutofill allows it, and does
    // nothing when there is no window.
    val window: Window = window ?: return
    if (supportsAutofill()) {
      window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }
  }

  private fun reloadPage() {
    // Runs a JavaScript reload of the currently loaded document inside the WebView.
    binding.webView.loadUrl("javascript:window.location.reload( true )")
  }

  private fun createDiViewModel(): Secure3dsDiViewModel {
    // If the activity implements Secure3dsDependencies.Provider, findProvider starts from the
    // activity. Otherwise the application context must implement it or an error is raised. The
    // result is cast to the provider, and its dependencies build the view model.
    val provider = if ((this as Any) is Secure3dsDependencies.Provider) {
      DaggerUtils.findProvider<ParentComponent>(this)
    } else {
      if (applicationContext !is Secure3dsDependencies.Provider) {
        error("Can not find suitable dagger provider for $this")
      }
      DaggerUtils.findProvider<ParentComponent>(applicationContext)
    }
    val dependencies = (provider as Secure3dsDependencies.Provider).secure3dsDependencies()
    return Secure3dsDiViewModel(dependencies)
  }

  private fun onCancelClicked(view: View) {
    // Ignored once an outcome has been set, so a tap after the result page has been handled cannot
    // overwrite that result.
    if (finished) return

    finished = true
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  companion object {

    private const val SECURE_PARAMS = "secure_params"

    /**
     * Параметр ссылки, передаваемый нами серверу, чтобы определить, что заказ оплачивается из нашего приложения,
     * а не мобильной версии сайта
     */
    private const val MOBILE_QUERY = "&opened_from=mobile_app"

    fun createIntent(
      context: Context,
      args: SecureLaunchParam
    ): Intent {
      // Stores args under SECURE_PARAMS, the key the params delegate reads back when the activity
      // starts.
      return Intent(context, Secure3dsActivity::class.java).putExtra(SECURE_PARAMS, args)
    }
  }
}
