package paymentdetails

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.booking.orderitems.OrderItemsProvider
import extensions.observeValues
import ru.zenvinex.paymentdetails.order.ui.view.CompleteOrderPaymentDetailsView

/**
 * Shows the order's payment details card from [viewModel] while [owner] lives; a tap on the card
 * expands or collapses its rows.
 */
internal fun bindPaymentDetails(
    view: CompleteOrderPaymentDetailsView,
    owner: LifecycleOwner,
    viewModel: OrderItemsProvider,
) {
    view.setOnClickListener { viewModel.toggleExpanded() }
    viewModel.paymentDetailsLiveData.observeValues(owner) { state ->
        view.isVisible = state?.isVisible == true
        if (state != null) view.bindState(state)
    }
}
