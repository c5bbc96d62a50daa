/*
 * Turns a spacing list item into a vertical gap: the item's size picks a dimension resource, which
 * is read in pixels and passed as the height to setMargin on the row's root view.
 */
package app.order.viewholder

import android.view.View
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.ui.setMargin
import issuing.paymentdetails.CancelSeatsState
import res.Dimens
import ru.zenvinex.paymentdetails.ui.order.databinding.ItemCompleteOrderSpacingBinding
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

internal class OrderSpacingViewHolder(root: View) : DelegateViewHolder<AdapterItem, Any>(root), ResourceDensity by ResourceDensity.createFromView(root) {

    private val binding: ItemCompleteOrderSpacingBinding by lazy { ItemCompleteOrderSpacingBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        bindSpacing(item as CancelSeatsState.Spacing, payloads)
    }

    fun bindSpacing(item: CancelSeatsState.Spacing, payloads: List<AdapterPayload>) {
        // The when covers all three sizes, so a new Size constant will not compile until it is
        // mapped here; getDimension returns a float pixel value that toInt truncates.
        val spacing = when (item.size) {
            CancelSeatsState.Spacing.Size.SPACING_8 -> Dimens.spacing8
            CancelSeatsState.Spacing.Size.SPACING_16 -> Dimens.spacing16
            CancelSeatsState.Spacing.Size.SPACING_24 -> Dimens.spacing24
        }.let(binding.root.resources::getDimension).toInt()

        binding.root.setMargin(height = spacing)
    }
}
