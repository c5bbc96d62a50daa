/*
 * Binds a trip title that pairs a start icon with leading and trailing text split by a tinted
 * separator icon. It writes to the tripTitle view of the trip-title layout.
 */
package app.order.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import app.resources2.ResourceDensity
import app.resources2.createFromView
import app.span.TintedImageSpan
import app.ui.tintDrawable
import issuing.paymentdetails.CancelSeatsState
import res.Attrs
import res.Drawables
import ru.zenvinex.paymentdetails.ui.order.databinding.ItemCompleteOrderTripTitleBinding
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

internal class OrderTripTitleWithBadgeViewHolder(root: View) : DelegateViewHolder<AdapterItem, Any>(root), ResourceDensity by ResourceDensity.createFromView(root) {

    private val binding: ItemCompleteOrderTripTitleBinding by lazy { ItemCompleteOrderTripTitleBinding.bind(itemView) }

    override fun onBindPayloads(item: AdapterItem, payloads: List<AdapterPayload>) {
        bindTripTitleWithBadge(item as CancelSeatsState.TripTitleWithBadge, payloads)
    }

    fun bindTripTitleWithBadge(item: CancelSeatsState.TripTitleWithBadge, payloads: List<AdapterPayload>) {
        // The icon is tinted with the iconTint color before it is set; a null drawable leaves the
        // view with no start icon.
        binding.tripTitle.setCompoundDrawablesWithIntrinsicBounds(drawable(item.iconRes)?.also { it.tintDrawable(color(Attrs.iconTint)) }, null, null, null)
        binding.tripTitle.text = buildTitle(item)
    }

    // Places a tinted separator icon between the two parts of the title
    private fun buildTitle(item: CancelSeatsState.TripTitleWithBadge) = SpannableStringBuilder(item.leadingText)
        .append("  ")
        .also {
            // The span covers the second appended space. With leading text "Kyiv" the builder
            // holds "Kyiv  " of length 6, so index 5 to 6 draws the separator, and a space and the
            // trailing text follow it. hasAltSeparator picks the alternate drawable.
            TintedImageSpan(
                if (item.hasAltSeparator) Drawables.separatorAlt else Drawables.separator,
                itemView.context,
                Attrs.iconTint,
            ).let { span -> it.setSpan(span, /* start = */ it.length - 1, /* end = */ it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
        .append(" ")
        .append(item.trailingText)
}
