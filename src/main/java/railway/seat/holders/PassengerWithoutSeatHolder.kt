/*
 * Binds the card for a passenger who travels without a seat of their own. Only the FreeChild and
 * AdditionalFreeChild tariffs are accepted, and any other tariff throws. The content layout is
 * inflated separately and added into the shared container card once, in init. Each bind shows the
 * age label and fills the name, tariff and fee text, the host-passenger selector and the add
 * button. The selector dispatches SegmentOffset only while it is editable. The add button always
 * dispatches PassengerPickedAction with the item's segment id and passenger index.
 */
package railway.seat.holders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import app.resources2.ResourceDensity
import app.resources2.createFromView
import passenger.params.PassengerParamsSelectionWithoutPlaceAdapterItem
import app.railway.genderpicker.ColorRes
import app.resources.StringRes
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.utils.isNotNullOrEmpty
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerContainerBinding
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengerWithoutSeatBinding
import app.seatmap.action2.PassengerPickedAction
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SegmentOffset
import app.passenger.tariff.AdditionalFreeChild
import app.passenger.tariff.FreeChild
import app.passenger.tariff.PassengerTariff

class PassengerWithoutSeatHolder(
    root: View,
    dispatcher: (action: SeatAction) -> Unit,
) : DelegateViewHolder<PassengerParamsSelectionWithoutPlaceAdapterItem, SeatAction>(root, dispatcher),
    ResourceDensity by ResourceDensity.createFromView(root) {

    /**
     * Binds to itemView itself, so the row root must be the container layout. It is first touched
     * in init.
     */
    private val containerBinding by lazy {
        ItemRailwaySeatsPassengerContainerBinding.bind(itemView)
    }

    /**
     * Inflated with no parent, giving each holder its own copy until init adds it to the
     * container.
     */
    private val withoutSeatBinding by lazy {
        ItemRailwaySeatsPassengerWithoutSeatBinding.inflate(LayoutInflater.from(itemView.context))
    }

    init {
        // The passenger content is inflated separately and placed into the shared container.
        containerBinding.container.addView(withoutSeatBinding.root)
    }

    /**
     * Payloads are ignored. The steps run in this order, so if bindTariff throws, the selector and
     * add-button listeners are never set for that item.
     */
    override fun onBindPayloads(item: PassengerParamsSelectionWithoutPlaceAdapterItem, payloads: List<AdapterPayload>) {
        with(item) {
            // The age label is always shown here, unlike the not-placed card, which shows it only
            // for items with isFreeChildTariffAllowed.
            showAgeLabel()
            bindName(nameAndLastName, middleName)
            bindTariff(tariff)
            bindSelectButton(item)
            setAddClickListener(segmentId, passengerIndex.value)
        }
    }

    /**
     * The host passenger's name is the selector text. The editable flag sets both the enabled
     * state and which branch below runs.
     */
    private fun bindSelectButton(item: PassengerParamsSelectionWithoutPlaceAdapterItem) = with(withoutSeatBinding) {
        selectDualText.text = item.hostPassengerName
        selectDualText.isEnabled = item.isHostSelectorEditable

        if (item.isHostSelectorEditable) {
            // Both ids are captured when the card is bound, so the click sends this passenger's
            // segment and index even after the view is recycled.
            val selectedAction = SegmentOffset(item.segmentId, item.passengerIndex.value)
            val validTintColor = ContextCompat.getColor(itemView.context, ColorRes.select_enabled_tint)
            // The tint is applied to the text view's compound drawables as a single color state
            // list, so it looks the same in every view state.
            TextViewCompat.setCompoundDrawableTintList(selectDualText, ColorStateList.valueOf(validTintColor))
            selectDualText.setOnClickListener {
                dispatcher(selectedAction)
            }
        } else {
            val invalidTintColor = ContextCompat.getColor(itemView.context, ColorRes.select_disabled_tint)
            TextViewCompat.setCompoundDrawableTintList(selectDualText, ColorStateList.valueOf(invalidTintColor))
            // The listener is cleared so a read-only selector on a recycled view cannot dispatch
            // the previous item's action.
            selectDualText.setOnClickListener(null)
        }
    }

    private fun bindName(nameAndLastName: String, middleName: String?) = with(withoutSeatBinding) {
        passengerName.text = nameAndLastName
        passengerMiddlename.isVisible = middleName.isNotNullOrEmpty()
        passengerMiddlename.text = middleName
    }

    /**
     * error() throws IllegalStateException. Its message says that another ViewHolder has to be
     * used for this tariff type.
     */
    private fun bindTariff(tariff: PassengerTariff) {
        when (tariff) {
            is FreeChild -> showFreeTariffInfo()
            is AdditionalFreeChild -> showDefaultTariffInfo()
            else -> error("Для данного типа тарифа должен использоваться другой ViewHolder")
        }
    }

    /**
     * A new listener replaces the old one on each bind, so the action carries the current item's
     * segment id and passenger index.
     */
    private fun setAddClickListener(segmentId: SegmentId, passengerIndex: Int) {
        withoutSeatBinding.addButton.setOnClickListener {
            val addActionId = PassengerPickedAction(segmentId, passengerIndex)
            dispatcher(addActionId)
        }
    }

    /**
     * The tariff name string is formatted into the tariff format string. The fee line comes from a
     * fixed string resource.
     */
    private fun showDefaultTariffInfo() = with(withoutSeatBinding) {
        passengerTariff.text = itemView.context.getString(
            StringRes.passenger_tariff_format,
            itemView.context.getString(StringRes.passenger_tariff_name),
        )

        passengerFee.text = itemView.context.getString(StringRes.passenger_fee_text)
    }

    private fun showFreeTariffInfo() = with(withoutSeatBinding) {
        passengerTariff.text = itemView.context.getString(
            StringRes.passenger_tariff_format,
            itemView.context.getString(StringRes.passenger_tariff_name),
        )

        passengerFee.text = itemView.context.getString(StringRes.passenger_fee_text)
    }

    /**
     * The age label lives in the container binding, not in the inflated content, so it sits
     * outside the added layout.
     */
    private fun showAgeLabel() = with(containerBinding) {
        ageLabel.isVisible = true
        ageLabel.text = itemView.context.getString(StringRes.passenger_age_label)
    }

}
