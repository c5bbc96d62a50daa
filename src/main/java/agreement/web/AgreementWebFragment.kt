/*
 * Builds its views in code: a web view, an error text and a progress bar stacked in one frame.
 * Views are found by small fixed ids. The view model is created lazily from arguments read once,
 * with its factory taken from the parent fragment's dependencies. onViewCreated wires the view
 * model's title, loading, text and error streams to those views. It also hands PDF links to the
 * view model instead of letting the web view open them.
 */
package agreement.web

import agreement.AgreementViewModel
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.booking.agreement.AgreementArgs
import app.booking.agreement.createAgreementArgs
import app.fragment.ViewModelFactory
import app.model.toBrandLanguage
import pelmetix.AgreementData

/**
 * Shows the text of one agreement: picked by its action (the agreement type that
 * createAgreementArgs knows) or straight by its static text key. The page is the text key's static
 * text as HTML; a link to a PDF opens in the PDF reader.
 */
class AgreementWebFragment : Fragment() {

    /**
     * Resolved from the parent fragment on every access. A parent that is not a
     * DependenciesProvider, or no parent at all, throws.
     */
    private val dependencies: AgreementDependencies
        get() = (parentFragment as? AgreementDependencies.DependenciesProvider
            ?: throw IllegalStateException("$this is shown outside an AgreementDependencies.DependenciesProvider")).dependencies

    /**
     * ViewModelProvider calls the factory only when this fragment has no stored AgreementViewModel
     * yet, so the arguments are read only then.
     */
    private val viewModel: AgreementViewModel by lazy {
        val args = agreementArgs()
        ViewModelProvider(
            this,
            ViewModelFactory(AgreementViewModel::class.java) { dependencies.viewModelFactory.create(args) }
        )[AgreementViewModel::class.java]
    }

    /**
     * A text key wins over the action. With a key the title is left empty and no data is passed.
     */
    private fun agreementArgs(): AgreementArgs? {
        val arguments = requireArguments()
        val key = arguments.getString(ARG_KEY)
        if (key != null) return AgreementArgs(title = "", textKey = key, data = null)
        val environment = dependencies.appEnvironmentRepository
        val localeSettings = dependencies.localeSettingSupplier
        return createAgreementArgs(
            context = requireContext(),
            bonusVersion = null,
            agreementType = arguments.getInt(ARG_ACTION),
            data = arguments.getSerializable(ARG_DATA) as? AgreementData,
            appNameBrand = environment.brand,
            brand = environment.brand,
            brandLanguage = { case -> localeSettings().language.code.toBrandLanguage(case) },
        )
    }

    /**
     * The ids set here must match the findViewById lookups in onViewCreated. The progress bar is
     * centred, and the other two views fill the frame.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return FrameLayout(context).apply {
            addView(WebView(context).apply { id = R_ID_WEB }, FrameLayout.LayoutParams(MATCH, MATCH))
            addView(TextView(context).apply { id = R_ID_ERROR; gravity = Gravity.CENTER; visibility = View.GONE },
                FrameLayout.LayoutParams(MATCH, MATCH))
            addView(ProgressBar(context).apply { id = R_ID_PROGRESS },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R_ID_WEB)
        val errorView = view.findViewById<TextView>(R_ID_ERROR)
        val progress = view.findViewById<ProgressBar>(R_ID_PROGRESS)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // The query is cut off first, so "doc.PDF?x=1" counts as a PDF. Returning false
                // lets the web view load every other link itself.
                if (!url.substringBefore('?').endsWith(".pdf", ignoreCase = true)) return false
                viewModel.openPdf(url)
                return true
            }
        }
        // An empty title leaves the action bar title as it was.
        viewModel.title.observe(viewLifecycleOwner) { title ->
            if (title.isNotEmpty()) (activity as? AppCompatActivity)?.supportActionBar?.title = title
        }
        viewModel.loading.observe(viewLifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        // New text hides any earlier error. The asset folder as base URL lets relative links in
        // the HTML resolve to app assets.
        viewModel.text.observe(viewLifecycleOwner) { html ->
            errorView.visibility = View.GONE
            webView.loadDataWithBaseURL(ASSETS_URL, html, "text/html", "UTF-8", null)
        }
        // A throwable with no message shows its toString instead.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            errorView.text = error.message ?: error.toString()
            errorView.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val ARG_ACTION = "ARG_ACTION"
        private const val ARG_DATA = "ARG_DATA"
        /**
         * When present, this key overrides ARG_ACTION in agreementArgs.
         */
        private const val ARG_KEY = "ARG_KEY"
        private const val ASSETS_URL = "file:///android_asset/"
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        /**
         * These ids only have to differ from each other inside the fragment's own frame.
         */
        private const val R_ID_WEB = 1
        private const val R_ID_ERROR = 2
        private const val R_ID_PROGRESS = 3

        /** The agreement of type [action]; [data] is the order the agreement's text is merged with. */
        fun newInstance(action: Int, data: AgreementData? = null): AgreementWebFragment =
            AgreementWebFragment().apply { arguments = bundleOf(ARG_ACTION to action, ARG_DATA to data) }

        /** The agreement whose static text is under [key]. */
        fun newInstanceForKey(key: String): AgreementWebFragment =
            AgreementWebFragment().apply { arguments = bundleOf(ARG_KEY to key) }
    }
}
