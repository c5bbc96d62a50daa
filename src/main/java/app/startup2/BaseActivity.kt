/*
 * Routes colour, colour-state-list, drawable and attribute lookups through a ResourceDensity built
 * over this activity, and wraps the base context with locale and density settings. Its
 * StartupViewModel is built lazily from vmProvider, so subclasses must fill the lateinit fields in
 * initDependencies, which onCreate calls first. The view model then drives the activity:
 * connectivity changes reach onNetworkConnected or onNetworkDisconnected, activity results go to
 * the smart-lock helper, and log calls become analytics events.
 */
package app.startup2

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import attributes.AttributeSource
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventLogger
import app.analytics.LogSink
import environment.AppEnvironmentRepository
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.logging.AppLogger
import app.resources2.ResourceDensity
import app.resources2.createFromProvider
import app.ui.applyLocaleAndDensity
import app.ui.isApi27
import app.ui.observeNonNull
import javax.inject.Provider
import app.ids.ViewIds
import ru.zenvinex.activities.NavHostActivity
import ru.zenvinex.main.MainActivity
import ru.zenvinex.mainflow.common.view.OrderActivity

@Suppress("LeakingThis", "RestrictedApi")
abstract class BaseActivity : AppCompatActivity(), ResourceDensity, EventLogger, LogSink {

    private val resourceDensity: ResourceDensity = ResourceDensity.createFromProvider { this }

    override fun getColor(resId: Int, theme: Resources.Theme?): Int = resourceDensity.getColor(resId, theme)

    override fun getColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList? =
        resourceDensity.getColorStateList(resId, theme)

    override fun getDrawable(resId: Int, theme: Resources.Theme?): Drawable? = resourceDensity.getDrawable(resId, theme)

    override fun AttributeSource.resolve(): Int = with(resourceDensity) { resolve() }

    lateinit var vmProvider: Provider<StartupViewModel>

    lateinit var appLog: AppLogger

    lateinit var appEnvironmentRepository: AppEnvironmentRepository

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(applyLocaleAndDensity(base))
    }

    abstract fun initDependencies()
    abstract fun onNetworkConnected()
    abstract fun onNetworkDisconnected()

    private var contentContainer: ViewGroup? = null

    /**
     * The first read builds the view model through vmProvider. Reading it before initDependencies
     * has set vmProvider throws UninitializedPropertyAccessException.
     */
    protected val viewModel by lazy {
        getViewModel<StartupViewModel>(
            ViewModelFactory(StartupViewModel::class.java) {
                vmProvider.get()
            }
        )
    }

    /**
     * The view model of the activity's start-up (connectivity, onboarding, host dialogs).
     */
    fun hostViewModel(): StartupViewModel = viewModel

    protected fun findContentContainer(): ViewGroup {
        // Logs an analytics event carrying the concrete subclass name, then looks up the container
        // again on each call.
        viewModel.analytics.event("${javaClass.simpleName}.$contentContainer")
        return findViewById(ViewIds.container)
    }

    override fun dpToPx(dpValue: Float): Int = super<ResourceDensity>.dpToPx(dpValue)

    override fun pxToDp(pxValue: Float): Int = super<ResourceDensity>.pxToDp(pxValue)

    /**
     * Every log line is sent as an analytics event of the view model, and so is every tagged line,
     * as "tag: message".
     */
    override fun log(message: String) {
        viewModel.analytics.event(message)
    }

    override fun logWithTag(tag: String, message: String) {
        log("$tag: $message")
    }

    /**
     * Only MainActivity, OrderActivity and NavHostActivity react to connectivity. For any other
     * subclass the value is dropped.
     */
    private fun showNetworkStatus(isConnected: Boolean) = when (this) {
        is MainActivity, is OrderActivity, is NavHostActivity -> when {
            isConnected -> onNetworkConnected()
            else -> onNetworkDisconnected()
        }
        else -> {
        }
    }

    /**
     * Полностью отключаем автозаполнение для окна активити.
     */
    private fun disableWindowAutofill() {
        window?.let {
            // The autofill exclusion is applied only when isApi27 holds and a window exists.
            // Otherwise the window is left unchanged.
            if (isApi27) {
                it.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.smartLockHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the first viewModel read below, so vmProvider and
        // the other lateinit fields are set by then.
        initDependencies()
        super.onCreate(savedInstanceState)
        viewModel.initialize()
        // Tied to this activity's lifecycle, and each connectivity value is passed to
        // showNetworkStatus.
        viewModel.connectivity.observeNonNull(this, ::showNetworkStatus)

        disableWindowAutofill()
        viewModel.trackMultiWindow(isInMultiWindowMode)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        viewModel.trackMultiWindow(isInMultiWindowMode)
        // The new mode is reported before the activity is recreated, and onCreate reports it again
        // for the new instance.
        recreate()
    }

    override fun onResume() {
        // The environment is refreshed before super.onResume, and the support chat view is
        // dismissed on each resume.
        appEnvironmentRepository.refresh()
        super.onResume()
        viewModel.supportChat.dismiss()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Back handling runs first, and the result returned is still the superclass's.
        onBackPressed()
        return super.onSupportNavigateUp()
    }
}
