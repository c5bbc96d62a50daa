/*
 * Builds an adapter delegate that renders Passenger items and reports clicks. createDelegate
 * inflates the item binding, and bindDelegate sets the click listener once per holder and
 * registers bindPassenger to run on every bind. bindPassenger then fills the name, birthday and
 * document text from the holder's current item.
 */
package app.notebook

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.delegates.DelegatingItemList
import app.ui.delegates.toDelegatingList
import passport.formatPassportNumber
import app.locale2.DateUtils
import app.locale2.TextValidator
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.notebook.databinding.FeatureNotebookItemNotebookBinding
import texts.PassengerTexts
import travel.DocumentType
import app.ui.getStringResIdShort

fun createDelegate(onNotebookClick: (Passenger) -> Unit): DelegatingItemList<Passenger> {
    return adapterDelegateViewBinding<Passenger, Passenger, FeatureNotebookItemNotebookBinding>(
        { inflater, root -> FeatureNotebookItemNotebookBinding.inflate(inflater, root, false) },
    ) { bindDelegate(onNotebookClick, this) }.toDelegatingList()
}

private fun bindDelegate(
    onNotebookClick: (Passenger) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<Passenger, FeatureNotebookItemNotebookBinding>,
) {
    holder.binding.f.setOnClickListener { onItemClick(onNotebookClick, holder, it) }
    holder.bind { bindPassenger(holder, it) }
}

private fun onItemClick(
    function: (Passenger) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<Passenger, FeatureNotebookItemNotebookBinding>,
    view: View
) {
    // Reading holder.item at click time, not when the listener was set, passes the passenger
    // currently bound to a reused holder.
    val item = holder.item
    function(item)
}

private fun bindPassenger(
    holder: AdapterDelegateViewBindingViewHolder<Passenger, FeatureNotebookItemNotebookBinding>,
    list: List<*>
) {
    // The payload list is ignored, so every bind rewrites all three texts.
    bindName(holder)
    bindBirthday(holder)
    bindPassport(holder)
}

private fun bindBirthday(holder: AdapterDelegateViewBindingViewHolder<Passenger, FeatureNotebookItemNotebookBinding>) {
    // A null birthday, or a null result from parsing it, gives an empty text, which also clears
    // any value left in a reused view.
    val birthday = holder.item.birthday?.let { DateUtils.parseStandardDate(it) }?.let {
        DateUtils.format2(
            it,
            "dd MMMM yyyy"
        )
    }

    val result = birthday ?: ""
    holder.binding.b.text = result
}

private fun bindName(holder: AdapterDelegateViewBindingViewHolder<Passenger, FeatureNotebookItemNotebookBinding>) {
    val nameView = holder.binding.e
    val passengerName = buildString {
        append(holder.item.lastName)
        append(" ")
        append(holder.item.firstName)
        append(" ")
        // A null middle name becomes empty, so the text still ends with the separator space.
        append(holder.item.middleName ?: "")
    }
    nameView.text = passengerName
}

private fun bindPassport(holder: AdapterDelegateViewBindingViewHolder<Passenger, FeatureNotebookItemNotebookBinding>) {
    val strNoPassport = PassengerTexts.NO_PASSPORT

    val passportNumber = holder.item.passportNumber ?: ""

    // Null and empty passport numbers both show the no-passport text.
    if (passportNumber.isEmpty()) {
        val passportView = holder.binding.g
        passportView.setText(strNoPassport)
    } else {
        // When no document type is found for the number and country, the line is labelled as a
        // passport.
        val documentType = with(TextValidator) { passportNumber.findDocumentType(holder.item.country) }
            ?: DocumentType.PASSPORT

        val formatPassportNumber = formatPassportNumber(passportNumber)

        // The text is the short document-type label, a colon and a space, then the formatted
        // number.
        val text = holder.getString(documentType.getStringResIdShort()) + ": " + formatPassportNumber
        holder.binding.g.text = text
    }
}
