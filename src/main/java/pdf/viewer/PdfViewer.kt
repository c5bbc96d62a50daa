/*
 * Contract for a PDF view that creates its view, opens a file path as a Completable and releases
 * its views.
 */
package pdf.viewer

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Completable
import app.locale2.Releasable

interface PdfViewer : Releasable {

    fun releaseViews()

    fun openPdf(pdfFilePath: String?): Completable

    fun createView(fragment: Fragment, container: ViewGroup?): View
}
