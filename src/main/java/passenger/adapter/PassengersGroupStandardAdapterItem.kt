/*
 * Holds the display data for a standard passenger group: segment, carriage and compartment
 * identity and texts, the passenger's gender, the compartment's gender with an editable flag, and
 * an optional discount state. isSameItem delegates to equals, which compares all eleven fields.
 * hashCode mixes those same fields in the same order. The nullable fields are compared with != and
 * hashed as 0 when null.
 */
package passenger.adapter

import app.carriage.CarriageId
import app.compartment.Gender as CompartmentGender
import app.compartment.CompartmentNumber
import ru.zenvinex.core.main.model.SegmentId
import travel.Gender
import ui.adapter.delegate.AdapterItem
import text.UiText

class PassengersGroupStandardAdapterItem(
    override val id: AdapterItem.AdapterItemIndex,
    override val groupColorRes: Int,
    val segmentId: SegmentId,
    val carriageId:  CarriageId,
    val carriageDescription: UiText,
    val compartmentDescription: UiText,
    val compartmentNumber: CompartmentNumber,
    val passengerGender: Gender?,
    val compartmentGender: CompartmentGender?,
    val isCompartmentGenderEditable: Boolean,
    val discountState: DiscountState?
) : PassengerAdapterItem {

    /**
     * Any field change, including a new discountState instance, makes this a different item.
     */
    override fun isSameItem(other: AdapterItem): Boolean = this == other

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengersGroupStandardAdapterItem) return false
        if (id != other.id) return false
        if (groupColorRes != other.groupColorRes) return false
        if (segmentId != other.segmentId) return false
        if (carriageId != other.carriageId) return false
        if (carriageDescription != other.carriageDescription) return false
        if (compartmentDescription != other.compartmentDescription) return false
        if (compartmentNumber != other.compartmentNumber) return false
        if (passengerGender != other.passengerGender) return false
        if (compartmentGender != other.compartmentGender) return false
        if (isCompartmentGenderEditable != other.isCompartmentGenderEditable) return false
        if (discountState != other.discountState) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 in the same order as equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + groupColorRes.hashCode()
        result = 31 * result + segmentId.hashCode()
        result = 31 * result + carriageId.hashCode()
        result = 31 * result + carriageDescription.hashCode()
        result = 31 * result + compartmentDescription.hashCode()
        result = 31 * result + compartmentNumber.hashCode()
        // Each null gender, and a null discountState below, adds 0 before the next multiplication.
        result = 31 * result + (passengerGender?.hashCode() ?: 0)
        result = 31 * result + (compartmentGender?.hashCode() ?: 0)
        result = 31 * result + isCompartmentGenderEditable.hashCode()
        result = 31 * result + (discountState?.hashCode() ?: 0)
        return result
    }

    /**
     * discountState prints through its class's default toString, since neither shown state class
     * overrides it.
     */
    override fun toString(): String {
        return "PassengersGroupStandardAdapterItem(id=$id, " +
                "groupColorRes=$groupColorRes, " +
                "segmentId=$segmentId, " +
                "carriageId=$carriageId, " +
                "carriageDescription=$carriageDescription, " +
                "compartmentDescription=$compartmentDescription, " +
                "compartmentNumber=$compartmentNumber, " +
                "passengerGender=$passengerGender, " +
                "compartmentGender=$compartmentGender, " +
                "isCompartmentGenderEditable=$isCompartmentGenderEditable, " +
                "discountState=$discountState)"
    }
}
