/*
 * Holds one special-service form entry as an adapter item and turns the difference between two
 * versions into typed ServiceChange payloads. The adapter calls isSameItem and diffPayloads;
 * diffPayloads compares field by field and emits one payload per changed field, each carrying the
 * newer value. The errors map also serves as the FormView error source.
 */
package specialservice.model

import form.FormView
import form.ValidationError
import supportmodel.Passenger2
import supportmodel.ServiceKind
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex
import ui.adapter.delegate.AdapterPayload

data class SpecialServiceUiModel(
    override val id: AdapterItemIndex,
    val titleNum: Int? = null,
    val actionDispatcher: (SpecialServiceAction) -> Unit,
    override val errors: Map<ServiceField, ValidationError?> = mapOf(),
    val passenger: Passenger2,
    val type: ServiceKind? = null,
    val needMeasurement: Boolean = false,
    val weight: Int? = null,
    val length: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val description: String = "",
    var selectPassengerPickerEnabled: Boolean
) : AdapterItem, FormView.ErrorsSource<Map<ServiceField, ValidationError?>> {

    /**
     * Uses full data-class equality, so every constructor property must match, including
     * actionDispatcher and selectPassengerPickerEnabled.
     */
    override fun isSameItem(other: AdapterItem): Boolean {
        return other is SpecialServiceUiModel && this == other
    }

    override fun diffPayloads(other: AdapterItem): List<AdapterPayload> {
        // Items of another type fall back to the interface's default payloads.
        return if (other !is SpecialServiceUiModel) super.diffPayloads(other)
        else buildChanges(this, other)
    }

    private fun buildChanges(
        current: SpecialServiceUiModel,
        other: SpecialServiceUiModel
    ) = buildList {
        if (current.titleNum != other.titleNum) add(ServiceTitle(other.titleNum))
        if (current.passenger != other.passenger) add(PassengerChange(other.passenger))
        if (current.description != other.description) add(ServiceDescriptionChange(other.description))
        val type = other.type
        // A type change to null emits nothing: current type Cargo and other type null adds no
        // payload, and a needMeasurement change with the same type is not reported either.
        if (type != null && current.type != type) add(ServiceTypeChange(type, other.needMeasurement))
        if (current.weight != other.weight) add(ServiceWeight(other.weight))
        if (current.length != other.length) add(ServiceLength(other.length))
        if (current.width != other.width) add(ServiceWidth(other.width))
        if (current.height != other.height) add(ServiceHeight(other.height))
        // id, actionDispatcher and selectPassengerPickerEnabled are never turned into payloads.
        if (current.errors != other.errors) add(ServiceErrors(other.errors))
    }
}
