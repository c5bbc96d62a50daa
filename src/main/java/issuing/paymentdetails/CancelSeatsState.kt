package issuing.paymentdetails

import text.UiText
import ui.adapter.delegate.AdapterItem

/**
 * A row of a completed order's list, as the holders in app.order.viewholder bind it; rows with the
 * same [id] are the same row.
 */
sealed class CancelSeatsState : AdapterItem {

    override fun isSameItem(other: AdapterItem): Boolean = other is CancelSeatsState && id == other.id

    data class TripTitle(override val id: AdapterItem.AdapterItemIndex, val title: UiText) : CancelSeatsState()

    data class TripSubtitle(override val id: AdapterItem.AdapterItemIndex, val subtitle: UiText) : CancelSeatsState()

    data class PriceInfo(override val id: AdapterItem.AdapterItemIndex, val title: UiText, val info: UiText) : CancelSeatsState()

    data class Spacing(override val id: AdapterItem.AdapterItemIndex, val size: Size) : CancelSeatsState() {
        enum class Size { SPACING_8, SPACING_16, SPACING_24 }
    }

    /** A title of two parts with a separator icon between them ([hasAltSeparator] picks the other one). */
    data class TripTitleWithBadge(
        override val id: AdapterItem.AdapterItemIndex,
        val iconRes: Int,
        val leadingText: String,
        val trailingText: String,
        val hasAltSeparator: Boolean,
    ) : CancelSeatsState()
}
