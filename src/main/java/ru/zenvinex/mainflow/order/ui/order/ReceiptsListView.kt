/*
 * Shows an order's receipt PDFs in a list that starts collapsed to a few rows, with a footer shown
 * when more exist and a header shown when the order has changes. On creation the view registers
 * itself with the hosting OrderActivity. Each showReceipts call builds a new adapter, or hides the
 * whole view when the list is empty. Tapping the title toggles the adapter between collapsed and
 * expanded.
 */
package ru.zenvinex.mainflow.order.ui.order

import app.ui.delegates.ItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.AttachedViewBindingDelegate
import javax.inject.Inject
import booking.pdf.PdfFile
import refund.presenter.ListenerContract.ReceiptsListener
import receipts.ReceiptViewHolder
import app.ids.LayoutRes
import ru.zenvinex.api.account.model.booking_get.BookingGetResponse
import ru.zenvinex.app.databinding.ViewReceiptsListBinding
import ru.zenvinex.core.android.views.ListDividerDecoration
import ru.zenvinex.mainflow.common.view.OrderActivity

class ReceiptsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passed to each adapter built by showReceipts; reading it while still unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var receiptViewModelFactory: ReceiptsListener
    private val ui by AttachedViewBindingDelegate { view -> ViewReceiptsListBinding.bind(view) }

    private var adapter: ReceiptsAdapter? = null

    init {
        inflate(context, LayoutRes.viewReceiptsList, this)
        ui.titleText.setOnClickListener(::onShowMoreClick)

        // Skipped in the layout preview, where the context is not the activity and the cast would
        // fail.
        if (!isInEditMode) {
            (context as OrderActivity).attachReceiptsView(this)
        }

        ui.recyclerView.addItemDecoration(
            ListDividerDecoration(context, withLastDivider = false)
        )
    }

    private fun onShowMoreClick(view: View) {
        adapter?.toggleExpanded()
        // The footer is hidden on each tap, whichever way the toggle went.
        ui.footerGroup.visibility = View.GONE
    }

    fun showReceipts(
        order: BookingGetResponse,
        pdfList: List<PdfFile>,
        hasChanges: Boolean = false
    ) {
        // An empty list hides the view and returns before a new adapter is made, so any earlier
        // adapter stays attached.
        visibility = if (pdfList.isNotEmpty()) View.VISIBLE else View.GONE
        if (visibility == View.GONE) return

        ui.headerGroup.visibility = if (hasChanges) View.VISIBLE else View.GONE
        adapter = ReceiptsAdapter(pdfList, order, receiptViewModelFactory)
        ui.recyclerView.adapter = adapter
        ui.footerGroup.visibility = if (adapter!!.hasHiddenItems()) View.VISIBLE else View.GONE
    }

    private class ReceiptsAdapter(
        items: List<PdfFile>,
        private val order: BookingGetResponse,
        private val receiptViewModelFactory: ReceiptsListener
    ) : ItemAdapter<PdfFile>(items) {

        /**
         * hiddenCount is how many items lie past ITEM_LIMIT: 5 receipts give 2, and 2 receipts
         * give a negative result that is clamped to 0.
         */
        private var hiddenCount: Int = 0
        private var hasHidden: Boolean = false
        private var expanded: Boolean = false

        private fun updateHiddenCount() {
            hiddenCount = (getItems().size - ITEM_LIMIT).coerceAtLeast(0)
            hasHidden = hiddenCount != 0
        }

        init {
            updateHiddenCount()
        }

        // While collapsed only the first ITEM_LIMIT receipts are shown
        override fun getItemCount(): Int = if (hasHidden && !expanded)
            ITEM_LIMIT
        else
            super.getItemCount()

        /**
         * Keeps hiddenCount and hasHidden in step with a replaced list; expanded is not reset.
         */
        override fun setItems(newItems: List<PdfFile>?) {
            super.setItems(newItems)
            updateHiddenCount()
        }

        fun hasHiddenItems(): Boolean = hasHidden

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ReceiptViewHolder {
            return ReceiptViewHolder(
                parent = parent,
                order = order,
                receiptViewModelFactory = receiptViewModelFactory
            )
        }

        fun setExpanded(value: Boolean) {
            // With nothing hidden the call does nothing, so expanded stays false.
            if (!hasHidden) return

            // The flag changes before the notify call, so getItemCount reports the new size when
            // RecyclerView reacts: with 5 receipts, expanding announces 2 rows inserted at
            // position 3 and the count goes from 3 to 5, and collapsing announces those 2 removed.
            expanded = value

            if (value) {
                notifyItemRangeInserted(ITEM_LIMIT, hiddenCount)
            } else {
                notifyItemRangeRemoved(ITEM_LIMIT, hiddenCount)
            }
        }

        fun toggleExpanded() {
            setExpanded(!expanded)
        }

        companion object {
            private const val ITEM_LIMIT: Int = 3
        }
    }
}
