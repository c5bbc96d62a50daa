package pdf.di

import javax.inject.Provider
import pdf.download.PdfDownloadViewModel
import pdf.reader.PdfReaderFragment
import pdfviewer.PdfViewerDeps

/**
 * The graph of one PDF reader: its renderer, the file factory and a provider of its download view
 * model, from the host's [PdfViewerDeps].
 */
class DependencyComponent private constructor(private val deps: PdfViewerDeps) {

    fun inject(fragment: PdfReaderFragment) {
        fragment.pdfRenderer = deps.pdfViewer
        fragment.pdfFactory = deps.pdfFileFactory
        fragment.pdfDownloadViewModelProvider = Provider {
            PdfDownloadViewModel(
                deps.account,
                deps.pdfFileFactory,
                deps.config,
                deps.application,
                deps.pdfRepository,
                deps.pdfRouter,
                deps.localeSettingSupplier,
            )
        }
    }

    /**
     * The authority of the FileProvider (the manifest's) through which a saved PDF is shared.
     */
    fun authority(): String = deps.application.packageName + ".pdf.fileprovider"

    companion object {
        fun create(deps: PdfViewerDeps): DependencyComponent = DependencyComponent(deps)
    }
}
