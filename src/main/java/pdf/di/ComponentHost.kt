package pdf.di

import account.AccountView
import analytics.Analytics
import android.app.Application
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import booking.pdf.PdfFileFactory
import booking.pdf.PdfRepository
import pdf.download.PdfRouter

/**
 * What the PDF reader takes from the graph of its host (the activity or application that shows
 * it).
 */
interface ComponentHost {
    val accountView: AccountView
    val pdfFileFactory: PdfFileFactory
    val connectivity: Connectivity
    val application: Application
    val pdfRepository: PdfRepository
    val pdfRouter: PdfRouter
    val localeSettingSupplier: LocaleSettingSupplier
    val analytics: Analytics

    /**
     * The host that hands the reader's dependencies out.
     */
    interface Owner {
        fun componentHost(): ComponentHost
    }
}
