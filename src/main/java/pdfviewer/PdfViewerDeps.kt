package pdfviewer

import account.AccountView
import android.app.Application
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import booking.pdf.PdfFileFactory
import booking.pdf.PdfRepository
import pdf.di.ComponentHost
import pdf.download.PdfRouter
import pdf.viewer.PdfViewer

/**
 * What the PDF reader takes from the graph of the screen that shows it (NavHostActivity's
 * component implements it).
 */
interface PdfViewerDeps : ComponentHost {
    val account: AccountView
    val pdfFileFactory: PdfFileFactory
    val config: Connectivity
    val application: Application
    val pdfRepository: PdfRepository
    val pdfRouter: PdfRouter
    val localeSettingSupplier: LocaleSettingSupplier
    val pdfViewer: PdfViewer

    /**
     * The host (activity or application) that hands the reader its graph; the reader finds it as a
     * [ComponentHost.Owner].
     */
    interface DepsProvider : ComponentHost.Owner {
        fun getPdfViewerDeps(): PdfViewerDeps

        override fun componentHost(): PdfViewerDeps = getPdfViewerDeps()
    }
}
