/*
 * Hosts one fragment container and the screens opened into it by intent extras. A lazily built
 * NavHostComponent serves as the dependency source for the agreement and PDF screens, for the
 * navigator router and for injection. onCreate builds a MainNavigator over the container and may
 * add a first fragment chosen from the launching intent. onResume and onPause attach and detach
 * that navigator on the injected holder. Network callbacks show or hide a no-internet banner, and
 * back presses go first to the current fragment.
 */
package ru.zenvinex.activities

import agreement2.AgreementDeps
import agreement2.AgreementFragment
import android.view.View
import androidx.fragment.app.commit
import app.navigation6.MainNavigator
import app.startup2.BaseActivity
import promocode.PendingBookingEventHolder
import app.navigation.BackHandler
import app.navigation.core.CommandReceiver as Navigator
import app.navigation.core.Navigator as NavigatorHolder
import booking.pdf.PdfData
import pdf.reader.PdfReaderFragment
import pdfviewer.PdfViewerDeps
import app.ids.R
import ru.zenvinex.core.main.utils.DaggerUtils
import pelmetix.AgreementData

class NavHostActivity : BaseActivity(), PdfViewerDeps.DepsProvider, AgreementDeps.DepsProvider {

    /**
     * Lateinit, so it must be assigned before the first onResume or onPause runs. It is attached
     * on resume and detached on pause, so commands reach this activity's navigator only while it
     * is resumed.
     */
    lateinit var navigatorHolder: NavigatorHolder
    private lateinit var navigator: Navigator

    /**
     * Built once, on first use, from whichever provider buildComponent finds. deps,
     * getPdfViewerDeps, onCreate and initDependencies all share this single instance.
     */
    private val component: NavHostComponent by lazy {
        buildComponent(this)
    }
    /**
     * Looked up once, on the first network callback. That callback must come after setContentView
     * in onCreate, or the view cannot be found.
     */
    private val noInternetBlock by lazy { findNoInternetBlock(this) }

    override val deps: AgreementDeps get() = component

    override fun getPdfViewerDeps(): PdfViewerDeps = component

    override fun onNetworkConnected() {
        noInternetBlock.visibility = View.GONE
    }

    override fun onNetworkDisconnected() {
        noInternetBlock.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav_host)
        val appDeps = component.getScreenDependencies()
        // The saved bundle is passed on so the navigator can restore its own state after
        // recreation.
        navigator = MainNavigator(
            router = appDeps,
            activity = this,
            fragmentManager = supportFragmentManager,
            containerId = R.id.container,
            savedInstance = savedInstanceState,
            appLog = appLog
        )

        val key = intent
        val restoredFragment = createFragmentFromIntent(key)

        // If no extra matches, nothing is added here and the container holds only what the
        // navigator puts in it.
        if (restoredFragment != null) {
            // allowStateLoss lets the commit go through even after state has been saved. The cost
            // is that this transaction may be missing from a later restore.
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.container, restoredFragment)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // pending booking event is cleared only on a real close.
        if (isFinishing) {
            PendingBookingEventHolder.reset()
        }
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onPause() {
        // The navigator is detached before the superclass pauses, so no command reaches it while
        // the activity is paused.
        navigatorHolder.detach()
        super.onPause()
    }

    override fun onResume() {
        navigatorHolder.attach(navigator)
        super.onResume()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // The fragment handles back only if it implements BackHandler and canGoBack returns true.
        // Otherwise the default back behaviour runs.
        if (fragment is BackHandler && (fragment as BackHandler).canGoBack()) {
            (fragment as BackHandler).onBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun initDependencies() {
        component.inject(this)
    }

    // Takes the dependencies from the activity itself or, failing that, from the application
    private fun buildComponent(activity: android.content.Context): NavHostComponent {
        // The activity is checked before the application context. If neither implements the
        // provider interface, an IllegalStateException is thrown.
        if (activity is NavHostDependencies.DependenciesProvider) {
            val deps = (DaggerUtils.findProvider(activity) as NavHostDependencies.DependenciesProvider).getNavHostDependencies()
            var component = NavHostComponent.create(deps)
            return component
        }
        if (activity.applicationContext is NavHostDependencies.DependenciesProvider) {
            val deps = (DaggerUtils.findProvider(activity.applicationContext) as NavHostDependencies.DependenciesProvider).getNavHostDependencies()
            var component = NavHostComponent.create(deps)
            return component
        }
        throw IllegalStateException("Can not find suitable dagger provider for $activity")
    }

    private fun createFragmentFromIntent(intent: android.content.Intent): androidx.fragment.app.Fragment? {
        // -1 is the default that marks a missing action extra.
        val agreementAction = intent.getIntExtra("ARG_AGREEMENT_ACTION", -1)
        val agreementKey = intent.getStringExtra("ARG_AGREEMENT_KEY")
        // The key wins over the action, and the action wins over PDF data. For example, an intent
        // with key "x" and action 3 opens an AgreementFragment built from the key alone.
        return if (agreementKey != null) {
            AgreementFragment.create(
                agreementKey = agreementKey
            )
        } else if (agreementAction != -1) {
            AgreementFragment.create(
                action = agreementAction,
                forWebviewData = intent.getSerializableExtra("ARG_FOR_WEBVIEW_DATA") as? AgreementData,
                requestId = intent.getSerializableExtra("REQUEST_ID") as? Int
            )
        } else if (intent.hasExtra(EXTRA_PDF_DATA)) {
            val pdfData = intent.getSerializableExtra(EXTRA_PDF_DATA) as? PdfData
            // If the PDF extra is present but is not PdfData, no fragment is created.
            if (pdfData != null) {
                PdfReaderFragment.newInstance(pdfData)
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun findNoInternetBlock(activity: NavHostActivity): android.widget.TextView =
        activity.findViewById<android.widget.TextView>(R.id.no_internet_block)

    companion object {
        private const val EXTRA_PDF_DATA = "EXTRA_PDF_DATA"

        // Only an Int payload gives an intent. Passing 5 yields an intent with action 5, while a
        // String or null yields null.
        fun createActionIntent(context: android.content.Context, data: Any?): android.content.Intent? {
            val actionInt = data as? Int
            return if (actionInt != null) {
                android.content.Intent(context, NavHostActivity::class.java).apply {
                    putExtra("ARG_AGREEMENT_ACTION", actionInt)
                }
            } else null
        }

        fun createPdfIntent(context: android.content.Context, data: PdfData) =
            android.content.Intent(context, NavHostActivity::class.java).apply {
                putExtra(EXTRA_PDF_DATA, data)
            }

        // The article id is stored under the action key, so createFragmentFromIntent reads it as
        // an agreement action.
        fun createAgreementIntent(context: android.content.Context, articleId: Int): android.content.Intent =
            android.content.Intent(context, NavHostActivity::class.java).apply {
                putExtra("ARG_AGREEMENT_ACTION", articleId)
            }

        fun createAgreementIntentWithData(
            context: android.content.Context,
            action: Int? = null,
            data: Any? = null,
            key: String? = null,
            requestId: Int? = null
        ): android.content.Intent = android.content.Intent(
            context, NavHostActivity::class.java
        ).apply {
            putExtra("ARG_AGREEMENT_ACTION", action)
            // data that is not AgreementData is stored as null. All four extras are written even
            // when they are null.
            putExtra("ARG_FOR_WEBVIEW_DATA", data as? AgreementData)
            putExtra("ARG_AGREEMENT_KEY", key)
            putExtra("REQUEST_ID", requestId)
        }
    }
}
