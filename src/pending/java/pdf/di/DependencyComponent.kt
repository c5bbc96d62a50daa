package pdf.di

import javax.inject.Provider
import pdf.download.PdfDownloadViewModel
import pdf.reader.PdfReaderFragment
import pdf.viewer.PdfPresenter

/**
 * The graph of one PDF reader: its renderer, the file factory and a provider of its download view
 * model, from the host's [ComponentHost].
 */
class DependencyComponent private constructor(private val host: ComponentHost) {

    fun inject(fragment: PdfReaderFragment) {
        fragment.pdfRenderer = PdfPresenter(host.analytics)
        fragment.pdfFactory = host.pdfFileFactory
        fragment.pdfDownloadViewModelProvider = Provider {
            PdfDownloadViewModel(
                host.accountView,
                host.pdfFileFactory,
                host.connectivity,
                host.application,
                host.pdfRepository,
                host.pdfRouter,
                host.localeSettingSupplier,
            )
        }
    }

    companion object {
        fun create(host: ComponentHost): DependencyComponent = DependencyComponent(host)
    }
}
