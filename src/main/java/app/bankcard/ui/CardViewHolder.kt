/*
 * Binds one card row with its formatted expiry, number and payment-system icon, and reports taps
 * to the callback with the holder's position.
 */
package app.bankcard.ui

import android.view.ViewGroup
import app.payment.CardValidator
import app.payment.ui.BankCardUIModel
import app.ui.delegates.ItemViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ids.R
import ru.zenvinex.app.databinding.ItemBankCardBinding

class CardViewHolder(parent: ViewGroup, private val onCardClick: (Int) -> Unit) : ItemViewHolder<BankCardUIModel>(parent, R.layout.item_bank_card) {

    private val ui by viewBinding(ItemBankCardBinding::bind)

    override fun bind(item: BankCardUIModel) {
        ui.expireDate.text = itemView.context.resources.getString(R.string.bank_card_expire_date, item.expireMonth, item.expireYear)
        ui.cardNumber.text = item.number
        ui.paymentSystemIcon.setImageResource(CardValidator.getPaymentIcon(item.paymentSystem))
        // adapterPosition is read at click time, not at bind time, so the callback gets the row's
        // current index.
        itemView.setOnClickListener { onCardClick(adapterPosition) }
    }
}
