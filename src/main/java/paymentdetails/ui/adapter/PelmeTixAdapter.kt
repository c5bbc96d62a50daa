/*
 * Adapter for price-info rows that builds an InfoPriceHolder for each row and lets callers replace
 * all rows at once.
 */
package paymentdetails.ui.adapter

import android.view.ViewGroup
import app.payment.details.PaymentDetailsPriceInfoState
import app.ui.delegates.ItemAdapter

class PelmeTixAdapter(items: List<PaymentDetailsPriceInfoState>) :
    ItemAdapter<PaymentDetailsPriceInfoState>(items) {

    /** The rows shown; setting them replaces the list and redraws it. */
    var items: List<PaymentDetailsPriceInfoState>
        /**
         * JvmName renames the accessors because this property's default getter would clash with
         * the inherited getItems(). The setter refills that same backing list in place.
         */
        @JvmName("getRows") get() = getItems()
        @JvmName("setRows") set(value) {
            getItems().apply { clear(); addAll(value) }
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoPriceHolder =
        InfoPriceHolder(parent)
}
