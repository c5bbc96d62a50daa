/*
 * Shows a PDF file as a scrolling list of pages, with a placeholder visible while it loads.
 * createView must run first, because it sets the recycler, the placeholder and the error text;
 * before that, the views are null and the message is empty. Each subscription to the Completable
 * from openPdf opens a read-only PdfRenderer and records it in a shared set. It then installs an
 * adapter with one item per page index and shows the content when the load completes. On dispose
 * or error the renderer is closed, and close() closes every renderer still recorded.
 */
package pdf.viewer

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegates.ItemAdapter
import app.ui.delegates.ItemViewHolder
import java.io.File
import java.io.IOException
import pdfpages.PageViewHolder
import pdfres.R
import io.reactivex.rxjava3.core.Completable
import ru.zenvinex.pdf.ui.tools.ZoomRecyclerView
import analytics.Analytics

class PdfPresenter(private val analytics: Analytics) : PdfViewer {
    private var recyclerView: ZoomRecyclerView? = null
    private var placeholderView: View? = null
    private var message: String = ""
    /**
     * Holds renderers that are open and not yet closed. It is touched only under its own lock, so
     * each renderer is closed at most once across the dispose, error and close paths.
     */
    private val renderers = mutableSetOf<PdfRenderer>()

    private fun openRenderer(pdfFile: File): PdfRenderer {
        return PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))
    }

    private fun createRenderTask(renderer: PdfRenderer): Completable {
        return Completable.fromAction {
            val pageCount = renderer.pageCount
            analytics.log("${PdfPresenter::class.java.simpleName}: pageCount = $pageCount")
            val list = ArrayList<Int>()
            // Items are page indices, so a 3-page file gives [0, 1, 2].
            for (i in 0 until pageCount) { list.add(i) }
            setAdapter(PageAdapter(list, renderer))
        }
    }

    private fun closeRenderer(renderer: PdfRenderer) {
        // remove returns true only while the renderer is still in the set, so a repeated call does
        // not close it again.
        if (synchronized(renderers) { renderers.remove(renderer) }) renderer.close()
    }

    private fun loadPdf(pdfFile: File): Completable {
        // defer opens the file at each subscription rather than when openPdf is called.
        return Completable.defer {
            val renderer = try {
                openRenderer(pdfFile)
            } catch (ioException: IOException) {
                // The IOException is replaced by a Throwable whose text was set in createView.
                throw Throwable(message)
            }
            // The renderer is registered before rendering starts, so close() can reach it at any
            // point after this.
            synchronized(renderers) { renderers.add(renderer) }
            // On success the renderer stays open for the page holders until close().
            createRenderTask(renderer).doOnDispose {
                closeRenderer(renderer)
            }.doOnError {
                closeRenderer(renderer)
            }
        }.doOnComplete {
            // Runs only after a successful load; on error the placeholder stays visible.
            showContent()
        }
    }

    private fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView?.setEnableScale(true)
        recyclerView?.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun releaseViews() {
        recyclerView = null
        placeholderView = null
    }

    override fun close() {
        // Closing drops view references and closes every open renderer.
        releaseViews()
        // The set is copied under the lock first, so closeRenderer's removals do not change the
        // set being iterated.
        synchronized(renderers) { renderers.toList() }.forEach { closeRenderer(it) }
    }

    override fun openPdf(pdfFilePath: String?): Completable {
        // A null or empty path leaves the views unchanged and returns Completable.complete().
        return if (!pdfFilePath.isNullOrEmpty()) {
            analytics.log("${PdfPresenter::class.java.simpleName}: ${pdfFilePath}")
            // Runs at call time, before anyone subscribes.
            showLoading()
            loadPdf(File(pdfFilePath))
        } else {
            Completable.complete()
        }
    }

    override fun createView(fragment: Fragment, container: ViewGroup?): View {
        val view = fragment.layoutInflater.inflate(R.layout.view_pdf, container, false)

        recyclerView = view.findViewById(R.id.pdf_view_recycler)
        placeholderView = view.findViewById(R.id.pdf_view_placeholder)
        message = fragment.getString(R.string.error_pdf_view)

        return view
    }

    fun showContent() {
        recyclerView?.visibility = View.VISIBLE
        placeholderView?.visibility = View.GONE
    }

    fun showLoading() {
        recyclerView?.visibility = View.GONE
        placeholderView?.visibility = View.VISIBLE
    }

    private class PageAdapter(data: List<Int>, private val renderer: PdfRenderer) : ItemAdapter<Int>(data) {
        override fun onCreateViewHolder(parent: ViewGroup, type: Int): ItemViewHolder<Int> {
            // Every page holder is given the same renderer.
            return PageViewHolder(parent, renderer)
        }
    }
}
