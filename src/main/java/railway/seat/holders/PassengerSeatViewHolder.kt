/*
 * Binds one passenger row of a seat-selection list. It writes the tariff, bedding option,
 * non-refundable discount option, place number and name into an inflated general layout, which
 * init nests inside the container binding. Each bind resets every view it touches, since holders
 * are recycled. User taps and checkbox toggles become SeatAction objects sent through the
 * dispatcher, carrying the item's segmentId and passenger index. Checkable views lose their
 * listener before their checked state is set, so binding itself never dispatches, and bindTariff
 * rejects hosted tariffs, so items carrying them must reach another holder.
 */
package railway.seat.holders

import app.seatmap.action2.CarriageSegmentSelection
import app.seatmap.action2.PassengerAssignedAction
import app.seatmap.action2.PassengerPickedAction
import app.seatmap.action2.PassengerRemovedAction
import actions.PlaceChangeAction
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SegmentPassengerAvailability
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import app.ui.htmlToSpanned
import passenger.adapter.PassengerStandardAdapterItem
import labels.getTariffRes
import railway.tariff.RailwayTariffResolver
import app.railway.genderpicker.ColorRes
import app.railway.genderpicker.DimenRes
import app.resources.StringRes
import app.resources2.ResourceDensity
import app.resources2.createFromView
import colors.ColorResolver.Companion.resolveColor
import ru.zenvinex.core.main.utils.isNotNullOrEmpty
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerContainerBinding
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerGeneralBinding
import app.passenger.tariff.DiscountedTariff
import app.passenger.tariff.HostedTariff
import app.passenger.tariff.PassengerTariff
import app.common.text.asString
import garvivia.BeddingState.BeddingWithText
import garvivia.BeddingState.NoBedding
import garvivia.DiscountState.DiscountHidden
import garvivia.DiscountState.DiscountWithText
import garvivia.DiscountState.NoDiscount

/**
 * ResourceDensity is delegated to an instance built from root with DEFAULT as the fallback, and
 * resourcesMapper turns a tariff into the string resource id displayed for its name.
 */
internal class PassengerSeatViewHolder(
    private val resourcesMapper: RailwayTariffResolver,
    root: View,
    dispatcher: (SeatAction) -> Unit,
) : DelegateViewHolder<PassengerStandardAdapterItem, SeatAction>(root, dispatcher),
    ResourceDensity by createFromView(ResourceDensity.DEFAULT, root) {

    /**
     * Bound onto the holder's own itemView, so itemView must already be inflated from the
     * container layout.
     */
    private val container by lazy { ItemRailwaySeatsPassengerContainerBinding.bind(itemView) }
    /**
     * Inflated without a parent, so its root appears on screen only after init adds it into
     * container.d.
     */
    private val general by lazy {
        ItemRailwaySeatsPassengerGeneralBinding.inflate(LayoutInflater.from(itemView.context))
    }

    /**
     * Touching container and general here forces both lazy bindings at construction, so no later
     * bind inflates anything.
     */
    init {
        val sidePadding = itemView.resources.getDimensionPixelSize(DimenRes.padding)
        // Only horizontal padding is applied, and top and bottom are forced to zero.
        container.root.setPadding(sidePadding, 0, sidePadding, 0)
        container.d.addView(general.root)
    }

    /**
     * Any payload list, empty or not, leads to the same full bind of the item.
     */
    override fun onBindPayloads(
        item: PassengerStandardAdapterItem,
        payloads: List<AdapterPayload>,
    ) {
        bindItem(item)
    }

    /**
     * The sub-binders run first, and the tail then sets names, place type and the edit state of n,
     * after bindTariff has already decided n's visibility and text.
     */
    private fun bindItem(item: PassengerStandardAdapterItem) {
        bindTariff(item.tariff)
        bindBeddingState(item)
        bindDiscountState(item)
        bindPlaceNumber(item)
        bindSeatContainer(item)

        with(general) {
            h.text = item.nameAndLastName
            // The middle-name view is hidden when the value is null or empty, and its text is
            // still assigned.
            g.isVisible = item.middleName.isNotNullOrEmpty()
            g.text = item.middleName

            print.text = item.placeTypeText?.asString(itemView.context)
            // Hiding on null keeps a recycled row from showing the previous passenger's place
            // type.
            print.isVisible = item.placeTypeText != null

            k.setOnClickListener {
                dispatcher(PassengerPickedAction(item.segmentId, item.passengerIndex.value))
            }

            // Both branches set the enabled flag, the tint and the listener, so a recycled holder
            // never keeps the other state, and a non-editable row cannot send
            // PassengerRemovedAction.
            if (item.isTariffSelectorEditable) {
                n.isEnabled = true
                val color = ContextCompat.getColor(itemView.context, ColorRes.tintEnabled)
                TextViewCompat.setCompoundDrawableTintList(n, ColorStateList.valueOf(color))
                n.setOnClickListener {
                    dispatcher(PassengerRemovedAction(item.segmentId, item.passengerIndex.value))
                }
            } else {
                n.isEnabled = false
                val color = ContextCompat.getColor(itemView.context, ColorRes.tintDisabled)
                TextViewCompat.setCompoundDrawableTintList(n, ColorStateList.valueOf(color))
                n.setOnClickListener(null)
            }
        }
    }

    private fun bindSeatContainer(item: PassengerStandardAdapterItem) {
        with(container) {
            // The stroke colour is the only place item.isSelected is reflected in this holder.
            d.strokeColor = if (item.isSelected) {
                resolveColor(ColorRes.strokeSelected)
            } else {
                resolveColor(ColorRes.strokeDefault)
            }

            // The listener is replaced on every bind, so it always captures the item currently
            // shown.
            d.setOnClickListener {
                dispatcher(PassengerAssignedAction(item.segmentId, item.passengerIndex.value))
            }

            b.isVisible = item.isFreeChildTariffAllowed
        }
    }

    private fun bindPlaceNumber(item: PassengerStandardAdapterItem) {
        with(general) {
            // The change-enabled branch and the plain branch both assign text and listener, so
            // switching a recycled row between them leaves nothing stale.
            if (item.isAttachingToHostAvailable) {
                // Place number followed by the "change" label, rendered as HTML
                i.text = htmlToSpanned(
                    "${item.placeNumberText.asString(itemView.context)} " +
                        itemView.context.getString(StringRes.change),
                )

                i.setOnClickListener {
                    // PlaceChangeAction receives the passengerIndex wrapper itself, while the
                    // other actions here receive its value.
                    dispatcher(PlaceChangeAction(item.segmentId, item.passengerIndex))
                }
            } else {
                // Removing the listener stops a recycled row that once offered a change from still
                // dispatching PlaceChangeAction.
                i.setOnClickListener(null)
                i.text = item.placeNumberText.asString(itemView.context)
            }
        }
    }

    private fun bindBeddingState(item: PassengerStandardAdapterItem) {
        when (val beddingState = item.beddingViewState) {
            is BeddingWithText -> bindBeddingWithText(beddingState, item)
            is NoBedding -> bindNoBedding()
            // A null bedding state only hides general.b.
            null -> {
                general.b.isVisible = false
            }
        }
    }

    private fun bindBeddingWithText(state: BeddingWithText, item: PassengerStandardAdapterItem) {
        with(general.b) {
            isVisible = true
            isEnabled = true
            text = state.beddingText.asString(itemView.context)
            // The listener is removed before isChecked is restored so that binding does not emit
            // CarriageSegmentSelection, and the new listener then reports each user toggle with
            // segment, carriage and passenger.
            setOnCheckedChangeListener(null)
            isChecked = state.isAttached
            setOnCheckedChangeListener { _, isChecked ->
                dispatcher(
                    CarriageSegmentSelection(
                        item.segmentId,
                        item.carriageId,
                        item.passengerIndex.value,
                        isChecked,
                    ),
                )
            }
        }
    }

    /**
     * No bedding is shown as a visible, checked, disabled control with fixed text, and its
     * listener is removed so it cannot dispatch.
     */
    private fun bindNoBedding() {
        with(general.b) {
            isVisible = true
            isEnabled = false
            setOnCheckedChangeListener(null)
            isChecked = true
            text = itemView.context.getString(StringRes.noBedding)
        }
    }

    private fun bindDiscountState(item: PassengerStandardAdapterItem) {
        when (val discountState = item.nonRefundableViewState) {
            is DiscountWithText -> bindNonRefundableWithText(discountState, item)
            is NoDiscount -> bindNoDiscount()
            is DiscountHidden -> bindNonRefundableHidden()
            // With no discount state at all, f, d and e are hidden and e's listener is detached.
            null -> {
                general.f.isVisible = false
                general.d.isVisible = false
                general.e.setOnCheckedChangeListener(null)
                general.e.isVisible = false
            }
        }
    }

    private fun bindNonRefundableWithText(
        state: DiscountWithText,
        item: PassengerStandardAdapterItem,
    ) {
        with(general) {
            f.isVisible = true

            d.isVisible = true
            d.text = state.discountText.asString(itemView.context)

            // Same detach-then-check order as for bedding, so restoring
            // isNonRefundableDiscountSelected never dispatches.
            e.setOnCheckedChangeListener(null)
            e.isVisible = true
            e.isEnabled = true
            e.isChecked = state.isNonRefundableDiscountSelected
            // Each user toggle of e sends SegmentPassengerAvailability with the new checked value.
            e.setOnCheckedChangeListener { _, isChecked ->
                dispatcher(
                    SegmentPassengerAvailability(item.segmentId, item.passengerIndex.value, isChecked),
                )
            }
        }
    }

    /**
     * Differs from bindNoDiscount only in the checked value, false here and true there, and both
     * keep f and e visible but disabled while hiding d.
     */
    private fun bindNonRefundableHidden() {
        with(general) {
            f.isVisible = true

            d.isVisible = false

            e.setOnCheckedChangeListener(null)
            e.isVisible = true
            e.isChecked = false
            e.isEnabled = false
        }
    }

    private fun bindNoDiscount() {
        with(general) {
            f.isVisible = true

            d.isVisible = false

            e.setOnCheckedChangeListener(null)
            e.isVisible = true
            e.isChecked = true
            e.isEnabled = false
        }
    }

    private fun bindTariff(tariff: PassengerTariff) {
        // Throws IllegalStateException for a HostedTariff before any view is touched.
        check(tariff !is HostedTariff) {
            "Для данного типа тарифа должен использоваться другой ViewHolder"
        }

        with(general) {
            // For a DiscountedTariff, o shows tariffTitleWithValue formatted with the resolved
            // tariff name and n is hidden. For any other tariff, o shows plain tariffTitle and the
            // name goes into a visible n. Both branches set m from getTariffRes.
            if (tariff is DiscountedTariff) {
                o.text = itemView.context.getString(
                    StringRes.tariffTitleWithValue,
                    itemView.context.getString(resourcesMapper.resolveTariffId(tariff)),
                )

                n.isVisible = false
                m.text = itemView.context.getString(tariff.getTariffRes())
            } else {
                o.text = itemView.context.getString(StringRes.tariffTitle)
                n.isVisible = true
                n.text = itemView.context.getString(resourcesMapper.resolveTariffId(tariff))
                m.text = itemView.context.getString(tariff.getTariffRes())
            }
        }
    }
}
