/*
 * Sets an empty row's height to its item's spacing, turning the dp size into pixels.
 */
package paymentdetails.ui.viewholder

import android.view.View
import app.payment.details.SummaryItem
import app.payment.details.SummaryItem.Spacing.SpacingSize
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

/**
 * An empty row as high as its spacing size.
 */
class SpacingViewHolder(root: View) : DelegateViewHolder<SummaryItem.Spacing, Nothing>(root) {

    override fun onBindPayloads(item: SummaryItem.Spacing, payloads: List<AdapterPayload>) {
        val dp = when (item.value) {
            SpacingSize.SPACING_8 -> 8
            SpacingSize.SPACING_12 -> 12
            SpacingSize.SPACING_16 -> 16
            SpacingSize.SPACING_24 -> 24
        }
        val params = itemView.layoutParams
        // Pixels are dp times the screen density, truncated: SPACING_12 at density 2.625 gives
        // 31.5, so 31 px.
        params.height = (dp * itemView.resources.displayMetrics.density).toInt()
        // Setting the params back lets the view lay itself out again at the new height.
        itemView.layoutParams = params
    }
}
