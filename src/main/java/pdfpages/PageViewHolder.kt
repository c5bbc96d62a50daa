package pdfpages

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.view.ViewGroup
import app.ui.delegates.ItemViewHolder
import hl0.PdfLayouts
import ru.zenvinex.pdf.ui.databinding.ItemPdfPageBinding

/**
 * One page of the open PDF, drawn at the list's width on a white sheet. The renderer opens one
 * page at a time, so each page is closed as soon as it is drawn.
 */
class PageViewHolder(
    parent: ViewGroup,
    private val renderer: PdfRenderer,
) : ItemViewHolder<Int>(parent, PdfLayouts.item_pdf_page) {

    private val binding = ItemPdfPageBinding.bind(itemView)
    private val targetWidth = parent.width.takeIf { it > 0 } ?: parent.resources.displayMetrics.widthPixels

    override fun bind(item: Int) {
        val bitmap = synchronized(renderer) {
            renderer.openPage(item).use { page ->
                val height = (targetWidth.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                Bitmap.createBitmap(targetWidth, height, Bitmap.Config.ARGB_8888).also {
                    it.eraseColor(Color.WHITE)
                    page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        }
        binding.pageImage.setImageBitmap(bitmap)
    }
}
