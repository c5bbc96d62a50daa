/*
 * View holder that fills one price-info row with a title and a price, turning each state's text
 * values into strings using the row's context.
 */
package paymentdetails.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.text.asString
import app.payment.details.PaymentDetailsPriceInfoState
import app.ui.delegates.LifecycleItemViewHolder
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import resources.LayoutIds
import ru.zenvinex.paymentdetails.ui.common.databinding.ItemPaymentDetailsInfoPriceBinding

class InfoPriceHolder(parent: ViewGroup) :
    LifecycleItemViewHolder<PaymentDetailsPriceInfoState>(parent, LayoutIds.infoPrice) {

    /**
     * The binding is made lazily from the existing itemView, so the title and price views it fills
     * are those of the layout passed to the superclass.
     */
    private val binding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemPaymentDetailsInfoPriceBinding.bind(viewHolder.itemView)
    }

    override fun bind(item: PaymentDetailsPriceInfoState) {
        super.bind(item)

        binding.title.text = item.titleText.asString(binding.root.context)
        binding.price.text = item.priceText.asString(binding.root.context)
    }
}
