package receipts

import android.view.ViewGroup
import android.widget.TextView
import app.ui.delegates.ItemViewHolder
import booking.pdf.PdfFile
import pdf.utils.titleRes
import refund.presenter.ListenerContract
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import java.util.Locale

/**
 * One receipt row of an order: shows the document's name and, under it, the language of its file
 * (a multilingual document comes in the order's language and in English), and opens the receipt on a click.
 */
class ReceiptViewHolder(
    parent: ViewGroup,
    order: BookingGetResponse,
    receiptViewModelFactory: ListenerContract.ReceiptsListener,
) : ItemViewHolder<PdfFile>(parent, android.R.layout.simple_list_item_2) {

    private val receipts = receiptViewModelFactory.create(order)
    private val title: TextView = itemView.findViewById(android.R.id.text1)
    private val language: TextView = itemView.findViewById(android.R.id.text2)

    override fun bind(item: PdfFile) {
        title.text = itemView.context.getString(item.pdfType.titleRes)
        val shownIn = itemView.resources.configuration.locales[0]
        language.text = Locale.forLanguageTag(item.langCode).getDisplayLanguage(shownIn).replaceFirstChar { it.titlecase(shownIn) }
        itemView.setOnClickListener { receipts.openReceipt(itemView.context, item) }
    }
}
