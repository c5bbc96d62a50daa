/*
 * Shows a list of additional-service summary rows inside bottom-sheet content. The constructor
 * picks one of two delegate adapters by the grouped flag and loads the items right away. The
 * adapter therefore already holds data when createView inflates the layout, binds it and attaches
 * that adapter to the recycler view.
 */
package pelmetix

import android.content.Context
import android.view.View

import paymentdetails.ui.adapter.getSecondaryDelegates as additionalServicesAdapter
import paymentdetails.ui.adapter.getDelegates as groupedAdditionalServicesAdapter

import app.mainflow.AppLayouts
import app.payment.details.SummaryItem

import bottomsheet.dialog.LayoutOrViewContent

import delegates.NotNullDelegates

import ui.adapter.delegate.AsyncDelegationAdapter

import ru.zenvinex.paymentdetails.ui.common.databinding.LayoutBottomPaymentDetailsAdditionalServiceSegmentBinding

internal class PaymentAdditionalServiceSegment(
    items: List<SummaryItem>,
    grouped: Boolean,
) : LayoutOrViewContent(AppLayouts.layoutBottomPaymentDetailsAdditionalServiceSegment) {

    private var ui: LayoutBottomPaymentDetailsAdditionalServiceSegmentBinding by NotNullDelegates.notNull()

    private val adapter: AsyncDelegationAdapter = if (grouped) {
        groupedAdditionalServicesAdapter()
    } else {
        additionalServicesAdapter()
    }

    init {
        adapter.setItems(items)
    }

    override fun createView(context: Context): View {
        return super.createView(context).apply {
            ui = LayoutBottomPaymentDetailsAdditionalServiceSegmentBinding.bind(this)
            // Each createView call rebinds ui and attaches the same adapter instance that the
            // constructor built and filled.
            ui.recyclerView.adapter = adapter
        }
    }
}
