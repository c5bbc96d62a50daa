/*
 * Immutable row model of one traveller's step-one form for a delegate-based list adapter. It holds
 * the displayed values (title, names, gender, birthdate, document, mileage card, contact state,
 * errors) together with the underlying TravellerInput. Two snapshots are compared through
 * isSameItem, and when they differ, diffPayloads turns each changed field into a small payload
 * object so a row can refresh only the views whose data moved. Payloads always carry the value
 * from the newer snapshot and come out in a fixed field order.
 */
package app.passengers.form

import passenger.document.MiddleNameViewState
import passenger.document.PassengerContactViewState
import passenger.document.DocumentState as PassengerDocumentState
import passenger.document.ValidationError as PassengerError
import travel.BirthDate
import travel.Gender
import travel.MileageCard
import app.travel3.TravellerInput
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterPayload
import text.UiText

data class Step1TravellerAdapterItem(
    override val id: AdapterItem.AdapterItemIndex,
    val title: UiText,
    val subTitle: UiText?,
    val isAddingFromNotebookAvailable: Boolean,
    val isUkraineWarningInfoVisible: Boolean,
    val firstName: String,
    val lastName: String,
    val middleNameState: MiddleNameViewState,
    val gender: Gender?,
    val birthdate: BirthDate?,
    val documentState: PassengerDocumentState,
    val isMileageCardAllowed: Boolean,
    val mileageCard: MileageCard?,
    val contactState: PassengerContactViewState,
    val isEditable: Boolean,
    val errors: Collection<PassengerError>,
    val traveller: TravellerInput,
) : AdapterItem {
    /**
     * True only when every displayed field matches; id and traveller are not compared, so items
     * that differ only there still count as the same, unlike the data-class equals, which compares
     * them too.
     */
    override fun isSameItem(other: AdapterItem): Boolean {
        return other is Step1TravellerAdapterItem &&
                title == other.title &&
                subTitle == other.subTitle &&
                isAddingFromNotebookAvailable == other.isAddingFromNotebookAvailable &&
                isUkraineWarningInfoVisible == other.isUkraineWarningInfoVisible &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                middleNameState == other.middleNameState &&
                gender == other.gender &&
                birthdate == other.birthdate &&
                documentState == other.documentState &&
                isMileageCardAllowed == other.isMileageCardAllowed &&
                mileageCard == other.mileageCard &&
                contactState == other.contactState &&
                isEditable == other.isEditable &&
                errors == other.errors
    }

    /**
     * For another Step1TravellerAdapterItem this returns one payload per changed field; any other
     * item type is handed to the AdapterItem default.
     */
    override fun diffPayloads(other: AdapterItem): List<AdapterPayload> {
        return if (other !is Step1TravellerAdapterItem) super.diffPayloads(other)
        else buildChanges(this, other)
    }

    /**
     * Checks fields in declaration order and appends a payload holding other's value for each
     * mismatch; id and traveller never produce one, and the list is empty when nothing shown
     * differs. Example: if only firstName goes from "A" to "AB" and errors gain an entry, the
     * result is [StringFormData("AB"), ErrorsChange(other.errors)].
     */
    private fun buildChanges(
        current: Step1TravellerAdapterItem,
        other: Step1TravellerAdapterItem,
    ): MutableList<AdapterPayload> {
        val changes = mutableListOf<AdapterPayload>()

        if (current.title != other.title) changes.add(TitleChange(other.title))
        if (current.subTitle != other.subTitle) changes.add(SubTitleChange(other.subTitle))
        if (current.isAddingFromNotebookAvailable != other.isAddingFromNotebookAvailable) {
            changes.add(AddingFromNotebookChange(other.isAddingFromNotebookAvailable))
        }
        if (current.isUkraineWarningInfoVisible != other.isUkraineWarningInfoVisible) {
            changes.add(VisibleItem(other.isUkraineWarningInfoVisible))
        }
        if (current.firstName != other.firstName) changes.add(StringFormData(other.firstName))
        if (current.lastName != other.lastName) changes.add(StringFormDataItem(other.lastName))
        if (current.middleNameState != other.middleNameState) changes.add(FormStateData(other.middleNameState))
        if (current.gender != other.gender) changes.add(GenderData(other.gender))
        // The birthdate is unwrapped to its value, so a cleared birthdate yields a payload holding
        // null.
        if (current.birthdate != other.birthdate) changes.add(DateData(other.birthdate?.value))
        if (current.documentState != other.documentState) changes.add(NameFormData(other.documentState))
        if (current.isMileageCardAllowed != other.isMileageCardAllowed) {
            changes.add(MileageCardAllowedChange(other.isMileageCardAllowed))
        }
        if (current.mileageCard != other.mileageCard) changes.add(MileageCardChange(other.mileageCard))
        if (current.contactState != other.contactState) changes.add(GenderFormData(other.contactState))
        if (current.errors != other.errors) changes.add(ErrorsChange(other.errors))

        return changes
    }
}
