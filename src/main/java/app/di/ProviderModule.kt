/*
 * Supplies a PDF file factory, creating a new DefaultLoader on every property read.
 */
package app.di

import app.booking4.DefaultLoader
import booking.pdf.PdfFileFactory

object ProviderModule {
    @JvmStatic
    val pdfLoader: PdfFileFactory
        get() = DefaultLoader()
}
