/*
 * Fills one passenger row of a railway payment details list from a RailwayPassengerState: name,
 * document, contacts, carriage and seats, tariff, taxes, bedding and discount. bind hands the work
 * to helper extensions on the lazily created view binding, and each helper sets both the content
 * and the visibility of its views, so a reused row keeps nothing from its previous item. Tapping
 * the non-refundable tag or the tariff-changed warning opens a bottom sheet whose text comes from
 * string resources.
 */
package paymentdetails.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.text.asString
import app.payment.details.RailwayPassengerState
import app.seats2.SeatNumber
import text.UiText
import app.ui.delegates.LifecycleItemViewHolder
import bottomsheet.dialog.BaseBottomSheetDialog as BottomSheetDialog
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import ru.zenvinex.paymentdetails.ui.common.R
import ru.zenvinex.paymentdetails.ui.common.databinding.ItemPaymentDetailsRailwaySegmentBinding

class RailwaySegmentViewHolder(parent: ViewGroup) : LifecycleItemViewHolder<RailwayPassengerState>(
    parent,
    layoutResId = R.layout.item_payment_details_railway_segment
) {

    /**
     * The binding is created on first access from the already inflated itemView, through
     * BindingFactory.
     */
    private val ui: ItemPaymentDetailsRailwaySegmentBinding by LazyViewBindingProperty(BindingFactory())

    /**
     * Orders seats by their parseDigits value rather than by the raw seat text.
     */
    private class SeatOrderComparator : Comparator<Map.Entry<SeatNumber, Int?>> {

        override fun compare(o1: Map.Entry<SeatNumber, Int?>, o2: Map.Entry<SeatNumber, Int?>): Int {
            return compareValues(o1.key.parseDigits, o2.key.parseDigits)
        }
    }

    override fun bind(item: RailwayPassengerState) {
        super.bind(item)
        ui.apply {
            passengerName.text = item.passengerFullName
            passengerDocument.text = item.documentInfoText.asString(root.context)
            passengerContacts.text = item.contactInfo

            bindRailwayTicket(item.railwayTicketTitleText, item.seats, item.carriageNumber?.value)

            bindTariffInfo(item)

            // The tag is shown, and given a click listener, only for tickets that cannot be
            // refunded.
            nonRefundableTag.apply {
                if (item.isRefundable) {
                    setOnClickListener(null)
                    isVisible = false
                } else {
                    setOnClickListener { showRefundDialog() }
                    isVisible = true
                }
            }
        }
    }

    private fun ItemPaymentDetailsRailwaySegmentBinding.bindRailwayTicket(
        railwayTicketTitleText: UiText?,
        seats: Map<SeatNumber, Int?>,
        carriageNumber: String?,
    ) {
        // The container depends only on the title; the description below is decided separately.
        railwayTicketContainer.isVisible = railwayTicketTitleText != null
        railwayTicketTitle.text = railwayTicketTitleText?.asString(root.context)

        // The description needs at least one seat and a carriage number. Example: carriage 5, seat
        // 3 mapped to a string resource and seat 12 mapped to null, sorted in that order, gives
        // "<carriage label> 5, <seat label in lowercase> 3 (<resource text>), 12".
        if (seats.isNotEmpty() && carriageNumber != null) {
            railwayTicketDescription.isVisible = true
            val carriage = itemView.context.getString(R.string.carriage_label)
            val seatTitle = itemView.context.getString(R.string.seat_label).lowercase()
            val sortedSeats = seats.entries.sortedWith(SeatOrderComparator())
            val seatInfo = sortedSeats.joinToString(", ") { entry -> "${entry.key.value}${entry.value?.let { " (${itemView.context.getString(it)})" } ?: ""}" }
            val ticketDescription = "$carriage $carriageNumber, $seatTitle $seatInfo"
            railwayTicketDescription.text = ticketDescription
        } else {
            railwayTicketDescription.isVisible = false
        }
    }

    private fun ItemPaymentDetailsRailwaySegmentBinding.bindTariffInfo(item: RailwayPassengerState) {
        tariffTitle.apply {
            // A child without a place has its tariff title hidden, though the text is still set.
            this.isVisible = !item.isChildWithoutPlace
            text = item.tariffTitleText?.asString(root.context)
        }
        tariffPrice.text = item.tariffPriceText

        // The warning is visible only when the tariff changed, and tapping it opens the cancel
        // sheet.
        tariffWarning.apply {
            isVisible = item.isTariffChanged
            if (item.isTariffChanged) {
                setOnClickListener { showCancelDialog() }
            }
        }

        taxesPrice.text = item.serviceTaxesPriceText
        taxesTitle.text = root.context.getString(R.string.tariff_title, item.brandName)

        val beddingState = item.beddingState
        // With no bedding state, both bedding views are hidden. Otherwise the title says whether
        // bedding is included and the price comes from the state.
        if (beddingState != null) {
            rzdBeddingTitle.isVisible = true
            rzdBeddingTitle.setText(
                if (beddingState.isIncluded) {
                    R.string.bedding_included
                } else {
                    R.string.bedding_not_included
                }
            )

            rzdBeddingPrice.isVisible = true
            rzdBeddingPrice.text = beddingState.priceText
        } else {
            rzdBeddingTitle.isVisible = false
            rzdBeddingPrice.isVisible = false
        }

        bindDiscount(item.discountText, item.brandName)
    }

    /**
     * Both dialogs pass the item's root view as decorView.
     */
    private fun showCancelDialog() {
        BottomSheetDialog.Builder(
            context = itemView.context,
            decorView = itemView.rootView
        ).apply {
            title = itemView.context.getString(R.string.cancel_dialog_title)
            description = itemView.context.getString(R.string.cancel_dialog_description)
        }.build().show()
    }

    private fun showRefundDialog() {
        BottomSheetDialog.Builder(
            context = itemView.context,
            decorView = itemView.rootView
        ).apply {
            title = itemView.context.getString(R.string.refund_dialog_title)
            description = itemView.context.getString(R.string.refund_dialog_description)
        }.build().show()
    }

    private fun bindDiscount(discountText: String, brandName: String?) {
        // Empty or whitespace-only text hides both discount views. The title is still formatted
        // with brandName in either case.
        val hasDiscount = discountText.isNotBlank()
        ui.zenvinexDiscountTitle.apply {
            text = itemView.context.getString(R.string.discount_title, brandName)
            isVisible = hasDiscount
        }
        ui.zenvinexDiscountValue.apply {
            isVisible = hasDiscount
            text = discountText
        }
    }

    /**
     * LazyViewBindingProperty calls this function object, which binds to the existing itemView
     * instead of inflating a new layout.
     */
    private class BindingFactory : (RecyclerView.ViewHolder) -> ItemPaymentDetailsRailwaySegmentBinding {

        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemPaymentDetailsRailwaySegmentBinding {
            return ItemPaymentDetailsRailwaySegmentBinding.bind(viewHolder.itemView)
        }
    }
}
