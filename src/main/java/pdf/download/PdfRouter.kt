/*
 * Navigation callback used when a PDF fetch is attempted without network.
 */
package pdf.download

interface PdfRouter {
    fun showNoConnection()
}
