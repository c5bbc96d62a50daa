/*
 * Binds the header row of a passenger group: the carriage and compartment descriptions, an
 * optional compartment gender selector and an optional discount switch. A null compartment gender
 * hides the gender selector and its divider. The concrete type of the discount state picks which
 * tariff the switch offers and which label it shows, and a null state hides the switch. A tap on
 * the gender selector dispatches PassengerSeatDetailsAction. Toggling the switch dispatches
 * SeatDetailsAction with the new checked value and the chosen tariff.
 */
package railway.seat.holders

import passenger.adapter.DeselectedDiscountState
import passenger.adapter.PassengersGroupStandardAdapterItem
import passenger.adapter.SelectedDiscountState
import passenger.adapter.SelectedState
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.carriage.CarriageId
import app.compartment.Gender
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder
import app.resources.StringRes
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsPassengersGeneralGroupBinding
import app.seatmap.action2.PassengerSeatDetailsAction
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SeatDetailsAction
import app.passenger.tariff.DiscountedTariff
import app.passenger.tariff.Kupek as KupekTariff
import app.passenger.tariff.SingleLuxury
import app.passenger.tariff.SingleSedentary
import app.common.text.asStringWithResources

class PassengerGeneralGroupHolder(
    root: View,
    dispatcher: (action: SeatAction) -> Unit,
) : DelegateViewHolder<PassengersGroupStandardAdapterItem, SeatAction>(root, dispatcher) {

    private val groupBinding by lazy {
        ItemRailwaySeatsPassengersGeneralGroupBinding.bind(itemView)
    }

    /**
     * Payloads are ignored, so every bind rewrites the whole row.
     */
    override fun onBindPayloads(
        item: PassengersGroupStandardAdapterItem,
        payloads: List<AdapterPayload>,
    ) {
        bindGroup(item)
    }

    private fun bindGroup(item: PassengersGroupStandardAdapterItem) = with(groupBinding) {
        // Both descriptions are resolved against the view's resources, so they follow the current
        // locale and configuration.
        carriageNumber.text = item.carriageDescription.asStringWithResources(itemView.resources)
        compartmentNumber.text = item.compartmentDescription.asStringWithResources(itemView.resources)

        // Copying the property into a local val lets the null check smart-cast it to a non-null
        // Gender for showGenderSelector.
        val compartmentGender = item.compartmentGender

        if (compartmentGender != null) {
            showGenderSelector(compartmentGender, item)
        } else {
            hideDividerAndGender()
        }

        bindDiscountType(item)
    }

    private fun bindDiscountType(item: PassengersGroupStandardAdapterItem) {
        // SelectedState maps to KupekTariff with the discount_kupek label. SelectedDiscountState
        // maps to SingleLuxury, and DeselectedDiscountState maps to SingleSedentary. Null hides
        // the switch. In every case the item's discountState.isSelected sets the checked state.
        when (val discountState = item.discountState) {
            is SelectedState -> {
                groupBinding.discountSwitcher.showDiscountSwitcher(
                    isSelected = discountState.isSelected,
                    segmentId = item.segmentId,
                    carriageId = item.carriageId,
                    compartmentNumber = item.compartmentNumber.value,
                    discount = KupekTariff,
                )
                groupBinding.discountSwitcher.text = itemView.context.getString(StringRes.discount_kupek)
            }

            is SelectedDiscountState -> {
                groupBinding.discountSwitcher.showDiscountSwitcher(
                    isSelected = discountState.isSelected,
                    segmentId = item.segmentId,
                    carriageId = item.carriageId,
                    compartmentNumber = item.compartmentNumber.value,
                    discount = SingleLuxury,
                )
                groupBinding.discountSwitcher.text = itemView.context.getString(StringRes.discount_single_luxury)
            }

            is DeselectedDiscountState -> {
                groupBinding.discountSwitcher.showDiscountSwitcher(
                    isSelected = discountState.isSelected,
                    segmentId = item.segmentId,
                    carriageId = item.carriageId,
                    compartmentNumber = item.compartmentNumber.value,
                    discount = SingleSedentary,
                )
                groupBinding.discountSwitcher.text = itemView.context.getString(StringRes.discount_single_sedentary)
            }

            null -> {
                groupBinding.discountSwitcher.hideDiscountSwitcher()
            }
        }
    }

    /**
     * The old listener is removed before setChecked, so restoring the bound state does not
     * dispatch anything. For example, if a recycled switch was checked and the new item has
     * isSelected false, setChecked(false) would otherwise send a SeatDetailsAction with isSelected
     * false that no user asked for.
     */
    private fun CompoundButton.showDiscountSwitcher(
        isSelected: Boolean,
        segmentId: SegmentId,
        carriageId: CarriageId,
        compartmentNumber: String,
        discount: DiscountedTariff,
    ) {
        isVisible = true
        setOnCheckedChangeListener(null)
        setChecked(isSelected)
        // The new listener is attached only after the checked state is set, so only user toggles
        // reach the dispatcher. Each action carries the ids and tariff captured at this bind.
        setOnCheckedChangeListener { _, checked ->
            val seatDetailsAction = SeatDetailsAction(
                isSelected = checked,
                segmentId = segmentId,
                carriageId = carriageId,
                compartmentNumber = compartmentNumber,
                tariff = discount,
            )
            dispatcher(seatDetailsAction)
        }
    }

    /**
     * Removing the listener keeps a hidden switch from dispatching with the ids of an earlier
     * item.
     */
    private fun CompoundButton.hideDiscountSwitcher() {
        isVisible = false
        setOnCheckedChangeListener(null)
    }

    private fun hideDividerAndGender() = with(groupBinding) {
        compartmentDivider.isVisible = false
        genderSelector.isVisible = false
    }

    private fun showGenderSelector(
        compartmentGender: Gender,
        item: PassengersGroupStandardAdapterItem,
    ) = with(groupBinding) {
        compartmentDivider.isVisible = true
        genderSelector.isVisible = true
        // When the gender is not editable the selector is disabled. A disabled view does not
        // deliver clicks, so the listener below then never fires.
        genderSelector.isEnabled = item.isCompartmentGenderEditable
        genderSelector.text = compartmentGender.genderText()
        genderSelector.setOnClickListener {
            // The compartment's current gender goes out as preselectedGender, next to the
            // passenger's own gender from the item.
            val seatAction = PassengerSeatDetailsAction(
                segmentId = item.segmentId,
                carriageId = item.carriageId,
                compartmentNumber = item.compartmentNumber.value,
                passengerGender = item.passengerGender,
                preselectedGender = compartmentGender,
            )
            dispatcher(seatAction)
        }
    }

    /**
     * ANY and MIXED both show the gender_any string, so the label alone cannot tell those two
     * apart.
     */
    private fun Gender.genderText(): String {
        return when (this) {
            Gender.MALE -> itemView.context.getString(StringRes.gender_male)
            Gender.FEMALE -> itemView.context.getString(StringRes.gender_female)
            Gender.ANY -> itemView.context.getString(StringRes.gender_any)
            Gender.MIXED -> itemView.context.getString(StringRes.gender_any)
        }
    }

}
