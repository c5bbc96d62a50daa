package paymentdetails.ui.adapter

import android.view.ViewGroup
import app.payment.details.PaymentDetailsPriceInfoState
import app.ui.delegates.ItemAdapter

/**
 * Every item, whatever its view type, is shown with InfoPriceHolder.
 */
class PelmeTixAdapter(items: List<PaymentDetailsPriceInfoState>) :
    ItemAdapter<PaymentDetailsPriceInfoState>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoPriceHolder =
        InfoPriceHolder(parent)
}
