/*
 * Describes one animal entry in an adapter-driven form, holding the passenger, transfer and
 * carrying kinds, optional weight and dimensions, description, and per-field validation errors.
 * User input leaves through actionDispatcher as UiAction objects. When the adapter compares two
 * models, diffPayloads produces one Change per differing field, each carrying the newer model's
 * value. For example, if only weight goes from 5 to 7, the payload list is just WeightChange(7).
 */
package app.animal.ui

import form.FormView
import form.ValidationError
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex
import ui.adapter.delegate.AdapterPayload
import ticketform.CarryingType
import supportmodel.Passenger2
import ticketform.PetKind

data class AnimalUiModel(
    override val id: AdapterItemIndex,
    val titleNum: Int? = null,
    val actionDispatcher: (UiAction) -> Unit,
    override val errors: Map<ErrorField, ValidationError?> = emptyMap(),
    val passenger: Passenger2,
    val transferType: PetKind = PetKind.AIRCRAFT,
    val carryingType: CarryingType = CarryingType.SOFT,
    val weight: Int? = null,
    val length: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val description: String = "",
    val isSelectPassengerPickerEnabled: Boolean,
) : AdapterItem,
    FormView.ErrorsSource<Map<ErrorField, ValidationError?>> {

    /**
     * Uses the data class's generated equals, so every constructor property must match, including
     * id, actionDispatcher and isSelectPassengerPickerEnabled.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other

    /**
     * Only another AnimalUiModel gets field-level payloads; any other item type falls back to the
     * interface's default diffing.
     */
    override fun diffPayloads(other: AdapterItem): List<AdapterPayload> {
        return when (other) {
            is AnimalUiModel -> {
                val list = computeChanges(current = this, other)

                list
            }

            else -> super.diffPayloads(other)
        }
    }

    // One payload per field whose value differs between the two models.
    private fun computeChanges(
        current: AnimalUiModel,
        other: AnimalUiModel
    ): List<Change> = buildList {
        // Each payload takes its value from other, the newer model. id, actionDispatcher and
        // isSelectPassengerPickerEnabled are never compared, so they yield no payload.
        if (current.titleNum != other.titleNum) add(TitleNumChange(other.titleNum))

        if (current.passenger != other.passenger) add(PassengerChange(other.passenger))

        if (current.transferType != other.transferType) {
            add(TransferTypeChange(other.transferType))
        }
        if (current.carryingType != other.carryingType) {
            add(CarryingTypeChange(other.carryingType))
        }
        if (current.description != other.description) {
            add(DescriptionChange(other.description))
        }

        if (current.weight != other.weight) {
            add(WeightChange(other.weight))
        }

        if (current.length != other.length) {
            add(LengthChange(other.length))
        }

        if (current.width != other.width) {
            add(WidthChange(other.width))
        }

        if (current.height != other.height) {
            add(HeightChange(other.height))
        }

        // Compared with map equality, so adding a key that maps to null still counts as a change.
        if (current.errors != other.errors) {
            add(ErrorsChange(other.errors))
        }
    }
}
