/*
 * Builds RecyclerView adapter delegates, using the AdapterDelegates4 view-binding DSL, for five
 * kinds of baggage list rows. Each public factory pairs an inflate function, a type check on the
 * list item and a bind block, and the bind block registers an item binder that casts holder.item
 * and holder.binding to that row's types. The specified and added rows share one layout rule: the
 * bag values line gets bottom padding only when a non-blank dimensions description is shown under
 * it. The not-specified row does not change its own item; on a selection change it hands a new
 * copy to a callback.
 */
package cyrovia.baggage

import cyrovia.resources.ColorRes
import cyrovia.resources.DimenRes
import cyrovia.resources.DrawableRes
import app.resources.StringRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ancillary4.AncillaryPdfFile
import app.baggage.describeBags
import app.baggage.joinBagValues
import app.locale2.Identifiable
import colors.ColorResolver
import app.ui.getDimensionPixelSize2
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.zenvinex.feature_cyrovia.databinding.CyroviaItemAddedBaggageBinding
import ru.zenvinex.feature_cyrovia.databinding.CyroviaItemNotSpecifiedBaggageBinding
import ru.zenvinex.feature_cyrovia.databinding.CyroviaItemPassengerBaggageBinding
import ru.zenvinex.feature_cyrovia.databinding.CyroviaItemSpecifiedBaggageBinding
import ru.zenvinex.feature_cyrovia.databinding.CyroviaItemUnavailableBaggageBinding
import ui.baggage2.AddedBaggageListViewItem
import ui.baggage2.BaggageItemStatus
import ui.baggage2.NotSpecifiedBaggageListViewItem
import ui.baggage2.PassengerBaggageListViewItem
import ui.baggage2.UnavailableBaggageListViewItem

/**
 * The second lambda is the type check that makes the adapter pick this delegate for
 * BaggageItemStatus items. onReceiptClicked may be null, and then the receipt link is still shown
 * but a tap does nothing.
 */
fun createSpecifiedBaggageDelegate(
    onReceiptClicked: ((AncillaryPdfFile) -> Unit)?,
): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateViewBinding<BaggageItemStatus, Identifiable<*>, CyroviaItemSpecifiedBaggageBinding>(
        { layoutInflater, root -> inflateSpecifiedBaggageBinding(layoutInflater, root) },
        { item, _, _ -> item is BaggageItemStatus },
        block = { bindSpecifiedBaggageDelegate(onReceiptClicked, this) },
        layoutInflater = { LayoutInflater.from(it.context) },
    )

/**
 * attachToRoot is false because the RecyclerView attaches the row view itself.
 */
private fun inflateSpecifiedBaggageBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup,
): CyroviaItemSpecifiedBaggageBinding = CyroviaItemSpecifiedBaggageBinding
    .inflate(layoutInflater, root, false)

/**
 * Runs once per created view holder. The lambda given to bind runs on every rebind with the
 * payload list, which the item binder ignores.
 */
private fun bindSpecifiedBaggageDelegate(
    onReceiptClicked: ((AncillaryPdfFile) -> Unit)?,
    holder: AdapterDelegateViewBindingViewHolder<*, *>,
) {
    holder.bind { bindSpecifiedBaggageItem(holder, onReceiptClicked, it) }
}

private fun bindSpecifiedBaggageItem(
    holder: AdapterDelegateViewBindingViewHolder<*, *>,
    onReceiptClicked: ((AncillaryPdfFile) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") items: List<Any>,
) {
    // Both casts depend on this delegate's type check and inflate function, so they hold for any
    // item routed here.
    with(holder.binding as CyroviaItemSpecifiedBaggageBinding) {
        val item = holder.item as BaggageItemStatus
        directionTextView.text = item.direction
        baggageTextView.text = holder.context.joinBagValues(item.bags)
        val (vPaddingTop, vPaddingBottom) = holder.itemView.context.run {
            getDimensionPixelSize2(DimenRes.paddingTop) to
                    getDimensionPixelSize2(DimenRes.paddingBottom)
        }
        val description = holder.context.describeBags(item.bags)
        // With a description, the bottom padding comes from paddingBottom so the dimensions line
        // follows closely. Without one, the top value is used on both sides.
        if (description.isNotBlank()) {
            baggageTextView.setPadding(0, vPaddingTop, 0, vPaddingBottom)
            baggageDimensions.visibility = View.VISIBLE
            baggageDimensions.text = description
        } else {
            baggageDimensions.visibility = View.GONE
            baggageTextView.setPadding(0, vPaddingTop, 0, vPaddingTop)
        }
        // Each branch sets the status icon again because a recycled holder keeps whatever the
        // previous item left on these views.
        when (item) {
            is BaggageItemStatus.Completed -> {
                statusImageView.setImageResource(DrawableRes.statusCompleted)
                // The status text becomes a receipt link only when a file is attached
                item.pdfFile?.let { pdf ->
                    statusTv.run {
                        isClickable = true
                        isFocusable = true
                        text = holder.itemView.context.getString(StringRes.receipt)
                        setTextColor(ColorResolver.resolve(holder.context, ColorRes.accent))
                        setOnClickListener { onReceiptClicked?.invoke(pdf) }
                    }
                }
                // Visibility uses the same pdfFile check as the link setup, so a completed item
                // without a file shows only the icon.
                statusTv.visibility = if (item.pdfFile == null) View.GONE
                else View.VISIBLE
            }
            is BaggageItemStatus.Progress -> {
                statusImageView.setImageResource(DrawableRes.statusProgress)
                statusTv.run {
                    // Clickable and focusable are turned off to undo the receipt link that a
                    // Completed item may have set on this recycled view.
                    isClickable = false
                    isFocusable = false
                    text = holder.itemView.context.getString(StringRes.inProgress)
                    setTextColor(ColorResolver.resolve(holder.itemView.context, ColorRes.progress))
                }
                statusTv.visibility = View.VISIBLE
            }
            is BaggageItemStatus.Error -> {
                statusImageView.setImageResource(DrawableRes.statusError)
                statusTv.run {
                    // Same reset as the Progress branch, with the error text and colour.
                    isClickable = false
                    isFocusable = false
                    text = holder.itemView.context.getString(StringRes.error)
                    setTextColor(ColorResolver.resolve(holder.itemView.context, ColorRes.error))
                }
                statusTv.visibility = View.VISIBLE
            }
        }
    }
}

/**
 * Header-style row for PassengerBaggageListViewItem. It binds only the passenger name.
 */
fun createPassengerBaggageDelegate(): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateViewBinding<PassengerBaggageListViewItem, Identifiable<*>, CyroviaItemPassengerBaggageBinding>(
        { layoutInflater, root -> inflatePassengerBaggageBinding(layoutInflater, root) },
        { item, _, _ -> item is PassengerBaggageListViewItem },
        block = { bindPassengerBaggageDelegate(this) },
        layoutInflater = { LayoutInflater.from(it.context) },
    )

private fun inflatePassengerBaggageBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup,
): CyroviaItemPassengerBaggageBinding = CyroviaItemPassengerBaggageBinding
    .inflate(layoutInflater, root, false)

private fun bindPassengerBaggageDelegate(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
    holder.bind { bindPassengerBaggageItem(holder, it) }
}

@Suppress("UNUSED_PARAMETER")
private fun bindPassengerBaggageItem(holder: AdapterDelegateViewBindingViewHolder<*, *>, items: List<Any>) {
    val (passenger, binding) = holder.run {
        val item = item as PassengerBaggageListViewItem
        item to binding as CyroviaItemPassengerBaggageBinding
    }
    // A blank name falls back to a numbered label with a 1-based number. For example,
    // passengerIndex 0 formats passengerNumber with 1.
    binding.passengerNameTextView.text = passenger.fullName.ifBlank {
        holder.getString(StringRes.passengerNumber, passenger.passengerIndex + 1)
    }
}

/**
 * Row for UnavailableBaggageListViewItem. Binding sets only the direction title.
 */
fun createUnavailableBaggageDelegate(): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateViewBinding<UnavailableBaggageListViewItem, Identifiable<*>, CyroviaItemUnavailableBaggageBinding>(
        { layoutInflater, root -> inflateUnavailableBaggageBinding(layoutInflater, root) },
        { item, _, _ -> item is UnavailableBaggageListViewItem },
        block = { bindUnavailableBaggageDelegate(this) },
        layoutInflater = { LayoutInflater.from(it.context) },
    )

private fun inflateUnavailableBaggageBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup,
): CyroviaItemUnavailableBaggageBinding = CyroviaItemUnavailableBaggageBinding
    .inflate(layoutInflater, root, false)

private fun bindUnavailableBaggageDelegate(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
    holder.bind { bindUnavailableBaggageItem(holder, it) }
}

@Suppress("UNUSED_PARAMETER")
private fun bindUnavailableBaggageItem(holder: AdapterDelegateViewBindingViewHolder<*, *>, items: List<Any>) {
    val (baggage, binding) = holder.run {
        val baggage = item as UnavailableBaggageListViewItem
        baggage to binding as CyroviaItemUnavailableBaggageBinding
    }
    binding.directionTextView.text = baggage.direction.title
}

/**
 * Row for AddedBaggageListViewItem. It shows the direction, the joined bag values of the selected
 * baggage and an optional dimensions line.
 */
fun createAddedBaggageDelegate(): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateViewBinding<AddedBaggageListViewItem, Identifiable<*>, CyroviaItemAddedBaggageBinding>(
        { layoutInflater, root -> inflateAddedBaggageBinding(layoutInflater, root) },
        { item, _, _ -> item is AddedBaggageListViewItem },
        block = { bindAddedBaggageDelegate(this) },
        layoutInflater = { LayoutInflater.from(it.context) },
    )

private fun inflateAddedBaggageBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup,
): CyroviaItemAddedBaggageBinding = CyroviaItemAddedBaggageBinding
    .inflate(layoutInflater, root, false)

private fun bindAddedBaggageDelegate(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
    holder.bind { bindAddedBaggageItem(holder, it) }
}

@Suppress("UNUSED_PARAMETER")
private fun bindAddedBaggageItem(holder: AdapterDelegateViewBindingViewHolder<*, *>, items: List<Any>) {
    // Casts the item and binding and pulls out the selected baggage's bags in one place. The casts
    // depend on the type check in createAddedBaggageDelegate.
    val (item, binding, bags) = holder.run {
        val item = item as AddedBaggageListViewItem
        Triple(
            item,
            binding as CyroviaItemAddedBaggageBinding,
            item.selectedBaggage.bags,
        )
    }
    binding.directionTextView.text = item.direction.title
    binding.baggageTextView.text = holder.itemView.context.joinBagValues(bags)
    val (vPaddingTop, vPaddingBottom) = holder.itemView.context.run {
        getDimensionPixelSize2(DimenRes.paddingTop) to
                getDimensionPixelSize2(DimenRes.paddingBottom)
    }
    val description = holder.itemView.context.describeBags(bags)
    // Same padding rule as the specified row. The bottom padding is paddingBottom only when the
    // dimensions line is visible, otherwise paddingTop is used on both sides.
    if (description.isNotBlank()) {
        binding.baggageTextView.setPadding(0, vPaddingTop, 0, vPaddingBottom)
        binding.addedBaggageDimensions.visibility = View.VISIBLE
        binding.addedBaggageDimensions.text = description
    } else {
        binding.baggageTextView.setPadding(0, vPaddingTop, 0, vPaddingTop)
        binding.addedBaggageDimensions.visibility = View.GONE
    }
}

/**
 * onRalveNexChanged receives a new item each time the user picks an option. The delegate itself
 * never changes the item it is bound to.
 */
fun createNotSpecifiedBaggageDelegate(
    onRalveNexChanged: (NotSpecifiedBaggageListViewItem) -> Unit,
): AdapterDelegate<List<Identifiable<*>>> =
    adapterDelegateViewBinding<NotSpecifiedBaggageListViewItem, Identifiable<*>, CyroviaItemNotSpecifiedBaggageBinding>(
        { layoutInflater, root -> inflateNotSpecifiedBaggageBinding(layoutInflater, root) },
        { item, _, _ -> item is NotSpecifiedBaggageListViewItem },
        block = { bindNotSpecifiedBaggageDelegate(onRalveNexChanged, this) },
        layoutInflater = { LayoutInflater.from(it.context) },
    )

private fun inflateNotSpecifiedBaggageBinding(
    layoutInflater: LayoutInflater,
    root: ViewGroup,
): CyroviaItemNotSpecifiedBaggageBinding = CyroviaItemNotSpecifiedBaggageBinding
    .inflate(layoutInflater, root, false)

private fun bindNotSpecifiedBaggageDelegate(
    onRalveNexChanged: (NotSpecifiedBaggageListViewItem) -> Unit,
    holder: AdapterDelegateViewBindingViewHolder<*, *>,
) {
    holder.bind { bindNotSpecifiedBaggageItem(holder, onRalveNexChanged, it) }
}

private fun bindNotSpecifiedBaggageItem(
    holder: AdapterDelegateViewBindingViewHolder<*, *>,
    onRalveNexChanged: (NotSpecifiedBaggageListViewItem) -> Unit,
    @Suppress("UNUSED_PARAMETER") items: List<Any>,
) {
    // The casts depend on the type check and inflate function of
    // createNotSpecifiedBaggageDelegate.
    val item = holder.item as NotSpecifiedBaggageListViewItem
    val binding = holder.binding as CyroviaItemNotSpecifiedBaggageBinding
    binding.directionTextView.text = item.direction.title
    // bagSelectView gets the whole item and builds its options from it.
    binding.bagSelectView.setBaggages(item)
    // Error visibility is set on every bind, so a copied item with withError false hides it once
    // that item is bound.
    binding.error.visibility = if (item.withError) View.VISIBLE else View.GONE
    // If no option is selected, baggageDimens is cleared and hidden.
    item.selectableBaggages.firstOrNull { it.isSelected }?.let { baggage ->
        val description = holder.context.describeBags(baggage.baggage.bags)
        // The description of the first selected option is shown, and a blank description hides the
        // line.
        binding.baggageDimens.text = description
        val descriptionVisibility =
            if (description.isNotBlank()) View.VISIBLE else View.GONE
        binding.baggageDimens.visibility = descriptionVisibility
    } ?: run {
        // Clearing the text as well as hiding it keeps a recycled row from holding the previous
        // item's dimensions.
        binding.baggageDimens.text = ""
        binding.baggageDimens.visibility = View.GONE
    }
    // Only the tapped option stays selected, and the error is cleared
    binding.bagSelectView.setSelectionChangedListener { index ->
        val newItem = (holder.item as NotSpecifiedBaggageListViewItem).run {
            copy(
                selectableBaggages = selectableBaggages.mapIndexed { i, selectableBaggage ->
                    selectableBaggage.copy(isSelected = i == index)
                },
                withError = false,
            )
        }
        // The new item is only reported. Nothing here rebinds the row, so updating the list is
        // left to the callback's receiver.
        onRalveNexChanged.invoke(newItem)
    }
}
