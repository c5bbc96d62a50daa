/*
 * Shows a PDF described by the PdfData in the arguments: it opens a local file path, or asks the
 * view model to download a file built from the order token, language and type, or else hands the
 * URL to the view model. Dependencies come from a component found by walking up the parent
 * fragments, then the activity, then the application, and are injected in onPreCreate before the
 * view model or viewer is used. View model results arrive through LiveData into loadPdf, which
 * renders through PdfViewer and re-enables the download menu item when rendering ends. Debounced
 * refresh signals share the current file.
 */
package pdf.reader

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.R as CommonR
import util.ParentComponent
import app.fragment.BaseFragment
import app.locale.codes.LanguageCode
import chooser.share.ShareChooserReceiver
import app.ui.debounce
import app.ui.observeNonNull
import app.ui.withArguments
import app.ui.withLanguage
import booking.pdf.PdfData
import booking.pdf.PdfFile
import booking.pdf.PdfFileFactory
import booking.pdf.PdfType
import by.kirich1409.viewbindingdelegate.viewBinding
import pdf.di.ComponentHost
import pdf.di.DependencyComponent
import pdf.download.PdfDownloadViewModel
import pdf.utils.ShareIntents
import pdf.utils.titleRes
import pdf.viewer.PdfViewer
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.core.main.utils.disposeQuietly as disposeSafely
import ru.zenvinex.core.main.utils.unsafeCast as findParentComponent
import ru.zenvinex.pdf.ui.R
import ru.zenvinex.pdf.ui.databinding.FragmentPdfNativeReaderBinding
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

class PdfReaderFragment : BaseFragment() {

    /**
     * Set by dependencyComponent.inject in onPreCreate; any access before that throws because the
     * property is lateinit.
     */
    lateinit var pdfRenderer: PdfViewer
        @Inject set

    lateinit var pdfDownloadViewModelProvider: Provider<PdfDownloadViewModel>
        @Inject set

    lateinit var pdfFactory: PdfFileFactory
        @Inject set

    /**
     * The factory calls the injected provider, so the view model must not be touched before
     * onPreCreate has run.
     */
    private val viewModel: PdfDownloadViewModel by viewModels { ViewModelFactory(this) }
    /**
     * Holds the current render subscription; replaced on each render and disposed in onDestroy.
     */
    private var pdfDownloadSubscription: Disposable? = null
    /**
     * Stays null until the download item is tapped, so neither the loading animation nor
     * re-enabling affects the item before then.
     */
    private var downloadMenuItem: MenuItem? = null
    private val url by lazy { readUrl() }
    private val pdfData by lazy { getPdfDataFromArguments() }
    /**
     * Empty when there is no order token, which turns off the remote download path.
     */
    private val fileName by lazy { getPdfName() }
    private val pdfType by lazy { readPdfType() }
    private val dependencyComponent by lazy { findDaggerComponent() }
    private val binding by viewBinding(FragmentPdfNativeReaderBinding::bind)
    /**
     * Comes from the arguments or from the last loadPdf call; sharing and the fallback title read
     * it.
     */
    private var filePath: String? = null
    private var language: String? = null

    private val displayFileName: String
        get() = filePath?.getFileNameFromPath() ?: ""

    /**
     * Uses the localized title of the PDF type in the document language, defaulting to "en", and
     * otherwise the file name taken from the path, or an empty string when there is no path.
     */
    private val toolbarTitle: String
        get() = pdfType?.let {
            requireContext().withLanguage(LanguageCode.requireValid(language ?: "en"))
                .getString(it.titleRes)
        } ?: displayFileName

    override fun onPreCreate() {
        dependencyComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pdfRenderer.createView(this, container)
    }

    override fun onDestroy() {
        pdfRenderer.close()
        pdfDownloadSubscription.disposeSafely()
        pdfDownloadSubscription = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        handleBackPress()
        pdfRenderer.releaseViews()
        downloadMenuItem?.actionView?.clearAnimation()
        visible = false
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.download -> {
                // Disabled until the render started by this download finishes; renderPdfFile
                // re-enables it on completion or error.
                item.isEnabled = false
                downloadMenuItem = item
                requestDownload()
                true
            }
            R.id.refresh -> {
                viewModel.notifyRefresh()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Observers are registered before initPdfData starts any load, and the toolbar is set up last
     * because its title reads filePath and language, which initPdfData assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visible = true
        observeViewModel()
        initPdfData()
        updateHostBackState()
        handleHostBack()
        setupToolbar()
    }

    private fun initPdfData() {
        val data = this.pdfData
        filePath = data?.filePath
        language = data?.langCode
        // Example: with no filePath, language "en", a type and token "abc", it downloads without
        // forcing; with no filePath and no type it opens the URL, and it does nothing if the URL
        // is null too.
        filePath?.let(::loadPdf)
            ?: run { if (hasRemoteSource()) downloadPdf(forceDownload = false) else url?.let(viewModel::openUrl) }
    }

    private fun requestDownload() {
        // A blank language is enough to fall back to opening the URL here, while hasRemoteSource
        // only rejects a null language; the URL is passed even when null.
        if (language.isNullOrBlank() || fileName.isBlank() || pdfType == null) {
            viewModel.openUrl(url)
        } else {
            downloadPdf(forceDownload = true)
        }
    }

    private fun getPdfName(): String {
        return pdfData?.orderToken.orEmpty()
    }

    private fun hasRemoteSource(): Boolean {
        return language != null && pdfType != null && fileName.isNotBlank()
    }

    private fun observeViewModel() {
        viewModel.pdfDownloaded.observeNonNull(viewLifecycleOwner, ::handlePdfData)
        viewModel.loadingState.observeNonNull(viewLifecycleOwner, ::setDownloadingAnimation)
        viewModel.downloadError.observeNonNull(
            viewLifecycleOwner,
            requireActivity()::showPdfDownloadErrorDialog
        )
        // Only the last refresh event within 500 ms reaches onShareClicked, and only while the
        // view lifecycle is active.
        viewModel.refreshSignal.debounce(500L).observeViewLifecycle(::onShareClicked)
    }

    private fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.pdf)
        binding.toolbar.setupToolbar(
            title = toolbarTitle,
            enableArrowUp = true
        )
    }

    private fun shareFile() = runWithActivity { shareWithActivity(this) }

    private fun getUriForFile(file: File) = FileProvider.getUriForFile(
        requireContext(),
        dependencyComponent.authority(),
        file
    )

    private fun enableDownloadMenu() {
        downloadMenuItem?.isEnabled = true
    }

    private fun loadPdf(pdfFilePath: String) {
        filePath = pdfFilePath
        val pdfFile = pdfRenderer.openPdf(pdfFilePath)
        renderPdfFile(pdfFile)
    }

    private fun renderPdfFile(completable: Completable) {
        // Disabling first and disposing the previous subscription means a stale render cannot
        // re-enable the item for a newer one.
        downloadMenuItem?.isEnabled = false
        pdfDownloadSubscription.disposeSafely()
        // Both the completion and the error callback re-enable the download item.
        pdfDownloadSubscription = completable.subscribe(::enableDownloadMenu) { enableDownloadMenu() }
    }

    /**
     * For example, "/data/files/a.pdf" gives "a.pdf", and a path without '/' comes back unchanged.
     */
    private fun String.getFileNameFromPath(): String {
        val index = lastIndexOf('/')
        return if (index != -1) substring(index + 1) else this
    }

    private fun readUrl(): String? {
        return pdfData?.fileUrl
    }

    private fun getPdfDataFromArguments(): PdfData? {
        // Yields null when the argument is missing or is not a PdfData, and every lazy property
        // built on it then becomes null or empty.
        return arguments?.getSerializable(ARG_PDF_DATA) as? PdfData
    }

    private fun downloadPdf(forceDownload: Boolean) {
        viewModel.openPdf(
            pdfFile = pdfFactory.createPdfFile(fileName, language!!, pdfType!!),
            forceDownload = forceDownload
        )
    }

    private fun handlePdfData(pdfFile: PdfFile) {
        // Nothing is loaded when the downloaded file's data has no path.
        pdfFile.getPdfData(requireContext()).filePath?.let(::loadPdf)
    }

    private fun readPdfType(): PdfType? = pdfData?.type

    private fun onShareClicked(unit: Unit) {
        shareFile()
    }

    private fun shareWithActivity(activity: Activity) {
        // Does nothing until a file has been loaded; the URI is built through FileProvider with
        // the component's authority.
        filePath?.let { file ->
            ShareChooserReceiver.startChooser(
                activity,
                ShareIntents.create(getUriForFile(File(file)))
            )
        }
    }

    // Looks for the dependencies provider in the parent fragments, then in the activity and the application.
    private fun findDaggerComponent(): DependencyComponent {
        val parentFragment: Fragment? = parentFragment
        var searchedFragment: Fragment? = parentFragment
        val anyDaggerProviderSearchLog = StringBuffer().apply {
            if (searchedFragment != null) {
                append("Searching suitable parent fragment from ${searchedFragment?.let { it::class.simpleName }} with steps:")
            } else {
                append("Fragment ${this@PdfReaderFragment::class.simpleName} doesn't have a parent fragment.")
            }
            // Stops at the first ancestor that is a ComponentHost.Owner, or when the chain runs
            // out, which leaves searchedFragment null.
            while (searchedFragment !is ComponentHost.Owner && searchedFragment != null) {
                searchedFragment = searchedFragment?.parentFragment
                if (searchedFragment != null) {
                    append(" ${searchedFragment?.let { it::class.simpleName }} ")
                }
            }
            // A trailing ':' means no ancestor name was appended after the header.
            if (endsWith(':')) {
                append(" No steps, ${ComponentHost.Owner::class.simpleName} not found")
            }
        }

        anyDaggerProviderSearchLog.append("\n")

        val pdfActivity = activity
        val pdfApplication = pdfActivity?.application

        anyDaggerProviderSearchLog.append(
            "Fragment activity is ${if (pdfActivity != null) pdfActivity::class.simpleName else "not found"} " +
                    "and application ${if (pdfApplication != null) pdfApplication::class.simpleName else "app class not found"}"
        )

        // A non-null searchedFragment is always an Owner here, because the loop exits only on an
        // Owner or on null; otherwise the activity is tried first, then the application.
        val parentComponentOwner: Any? = searchedFragment ?: when (pdfActivity) {
            is ComponentHost.Owner -> pdfActivity.findParentComponent()
            else -> when (pdfApplication) {
                is ComponentHost.Owner -> pdfApplication.findParentComponent()
                else -> null
            }
        }
        // error throws IllegalStateException with the search log, so injection fails immediately
        // instead of leaving the lateinit fields unset.
        if (parentComponentOwner == null) {
            error(
                "Can not find suitable dagger provider " +
                        "${ComponentHost.Owner::class.simpleName} for $this, search log: \n " +
                        "$anyDaggerProviderSearchLog"
            )
        }
        // The casts throw ClassCastException if the owner found does not also implement
        // ParentComponent.
        return DependencyComponent.create(
            (parentComponentOwner as ParentComponent as ComponentHost.Owner).componentHost()
        )
    }

    /**
     * While loading, the action view spins with an infinitely repeating rotation, which is cleared
     * when loading ends or the view is destroyed.
     */
    private fun setDownloadingAnimation(newLoadingValue: Boolean) {
        downloadMenuItem?.actionView?.let {
            if (newLoadingValue) {
                it.startAnimation(
                    AnimationUtils.loadAnimation(requireContext(), CommonR.anim.rotate).also { anim ->
                        anim.repeatCount = Animation.INFINITE
                    }
                )
            } else {
                it.clearAnimation()
            }
        }
    }

    private class ViewModelFactory(private val fragment: PdfReaderFragment) :
        ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always returns a fresh provider instance; viewModels keeps it in
         * the fragment's store, so it is created once per store.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return fragment.pdfDownloadViewModelProvider.get() as T
        }
    }

    companion object Factory {

        private const val ARG_PDF_DATA = "ARG_PDF_DATA"
        /**
         * Shared by every instance of the fragment: onViewCreated sets it and onDestroyView clears
         * it, so the last call wins.
         */
        private var visible: Boolean = false

        /**
         * The PdfData goes into the arguments under ARG_PDF_DATA, which getPdfDataFromArguments
         * reads back as a Serializable.
         */
        fun newInstance(data: PdfData): PdfReaderFragment {
            return PdfReaderFragment().withArguments(ARG_PDF_DATA to data)
        }

        fun isPdfVisible(): Boolean = visible
    }
}
