package receipts

import android.view.ViewGroup
import android.widget.TextView
import app.ui.delegates.ItemViewHolder
import booking.pdf.PdfFile
import pdf.utils.titleRes
import refund.presenter.ListenerContract
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse

/**
 * One receipt row of an order: shows the document's name and opens the receipt on a click.
 */
class ReceiptViewHolder(
    parent: ViewGroup,
    order: BookingGetResponse,
    receiptViewModelFactory: ListenerContract.ReceiptsListener,
) : ItemViewHolder<PdfFile>(parent, android.R.layout.simple_list_item_1) {

    private val receipts = receiptViewModelFactory.create(order)
    private val title: TextView = itemView.findViewById(android.R.id.text1)

    override fun bind(item: PdfFile) {
        title.text = itemView.context.getString(item.pdfType.titleRes)
        itemView.setOnClickListener { receipts.openReceipt(itemView.context, item) }
    }
}
