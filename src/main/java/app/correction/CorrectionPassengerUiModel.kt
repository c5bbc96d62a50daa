/*
 * An adapter row model for one passenger in the correction form. It also hands its error map to
 * FormView. When the adapter compares two versions of the row, collectChanges returns the
 * CorrectionChange payloads for the properties that changed.
 */
package app.correction

import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex
import ui.adapter.delegate.AdapterPayload
import form.FormView
import form.ValidationError
import supportmodel.CorrectionField
import supportmodel.Passenger2 as Passenger

/**
 * uploaderId and isSelectPassengerPickerEnabled are never compared in collectChanges, so a change
 * to either one yields no payload.
 */
data class CorrectionPassengerUiModel(
    override val id: AdapterItemIndex,
    val passengerTitleNum: Int?,
    val uploaderId: Int,
    val actionDispatcher: (CorrectionAction) -> Unit,
    override val errors: Map<ErrorField, ValidationError?> = emptyMap(),
    val passenger: Passenger,
    val correctionField: CorrectionField? = null,
    val description: String? = null,
    val isSelectPassengerPickerEnabled: Boolean,
) : AdapterItem, FormView.ErrorsSource<Map<ErrorField, ValidationError?>> {

    /**
     * Data-class equality compares every property, actionDispatcher included, so any differing
     * value makes the rows not the same item.
     */
    override fun isSameItem(other: AdapterItem): Boolean {
        return other is CorrectionPassengerUiModel && this == other
    }

    override fun diffPayloads(other: AdapterItem): List<AdapterPayload> {
        // When the other item is a different AdapterItem type, the interface's default payload
        // logic is used.
        if (other !is CorrectionPassengerUiModel) return super.diffPayloads(other)
        return collectChanges(this, other)
    }

    // Description and correction field only count as changed when the new value is set.
    private fun collectChanges(
        current: CorrectionPassengerUiModel,
        other: CorrectionPassengerUiModel,
    ): List<CorrectionChange> {
        return buildList {
            // The new value is checked with let, so clearing a value emits nothing. For example, a
            // description going from "a" to null adds no DescriptionChange.
            other.description?.let { update -> if (current.description != update) add(DescriptionChange(update)) }
            other.correctionField?.let { update -> if (current.correctionField != update) add(CorrectionFieldChange(update)) }
            // Passenger is non-null, so this let only scopes the value and every difference yields
            // a PassengerChange.
            other.passenger.let { update -> if (current.passenger != update) add(PassengerChange(update)) }
            // Unlike the description, a title number that becomes null is still reported, as
            // PassengerTitleChange(null).
            other.passengerTitleNum.let { update -> if (current.passengerTitleNum != update) add(PassengerTitleChange(update)) }
            other.errors.let { update -> if (current.errors != update) add(ErrorsChange(update)) }
        }
    }
}
