/*
 * Holds one traveller's editable form data: the document, name, gender, birthdate, contact details
 * and mileage cards keyed by airline. Two predicates sort the form into untouched or complete. The
 * mileage-card methods each build a new map and assign it to mileCards rather than changing the
 * existing one. Selection is tracked by an isSelected flag on each entry.
 */
package app.travel3

import app.locale.codes.CountryCode
import app.model.EmailAddress
import app.model.PhoneNumber
import place.AirlineCode
import travel.BirthDate
import travel.DocumentType
import travel.ExpirationDate
import travel.Gender
import travel.MileageCard
import travel.PassengerAge

data class TravellerInput(
    val index: Int,
    val declaredPassengerAge: PassengerAge,
    var id: String? = null,
    var documentType: DocumentType = DocumentType.PASSPORT,
    var documentNumber: String = "",
    var expirationDate: ExpirationDate? = null,
    var isExpirationDateDisabled: Boolean = false,
    var documentCountry: CountryCode,
    var firstName: String = "",
    var hasMiddleName: Boolean = true,
    var middleName: String = "",
    var lastName: String = "",
    var gender: Gender? = null,
    var birthdate: BirthDate? = null,
    var emailAddress: EmailAddress = EmailAddress(""),
    var phoneNumber: PhoneNumber = PhoneNumber.empty(),
    var mileCards: Map<AirlineCode, TelmeRoInfo> = emptyMap()
) {

    /**
     * Counts as untouched only while the middle-name toggle is still on and the middle name is
     * blank. Email, phone and expiration date are not checked, so turning the toggle off is enough
     * to make the input non-empty.
     */
    fun isEmptyInput(): Boolean {
        return firstName.isBlank()
                && lastName.isBlank()
                && documentNumber.isBlank()
                && gender == null
                && birthdate == null
                && hasMiddleName
                && (hasMiddleName && middleName.isBlank())
    }

    /**
     * The middle name is required only when hasMiddleName is set.
     */
    fun isFilledIn(): Boolean {
        return firstName.isNotBlank() &&
                (hasMiddleName && middleName.isNotBlank() || !hasMiddleName) &&
                lastName.isNotBlank() &&
                documentNumber.isNotBlank() &&
                gender != null &&
                birthdate != null &&
                // an expiration date is only required for documents that have one
                (!documentType.hasExpireDate || isExpirationDateDisabled || expirationDate != null)
    }

    /**
     * Clears every other selection, then adds or replaces the entry for the card's airline as
     * selected, so a card for an airline not yet in the map gets a new entry.
     */
    fun selectTelmeRo(mileageCard: MileageCard) {
        val newMileCards = hashMapOf<AirlineCode, TelmeRoInfo>()
        mileCards.forEach { (key, value) ->
            newMileCards[key] = value.copy(isSelected = false)
        }
        newMileCards[mileageCard.airline] = TelmeRoInfo(
            isSelected = true,
            mileageCard = mileageCard
        )
        mileCards = newMileCards
    }

    /**
     * Only existing entries change; a code that matches no key leaves every card deselected.
     */
    fun selectTelmeRoByCarrier(carrierCode: String) {
        val newMileCards = mileCards.mapValues { (key, value) ->
            val isSelected = key == AirlineCode(carrierCode)
            value.copy(
                isSelected = isSelected
            )
        }
        mileCards = newMileCards
    }

    fun removeTelmeRo(carrierCode: String) {
        val newMileCards = mileCards.toMutableMap().apply {
            remove(AirlineCode(carrierCode))
        }
        mileCards = newMileCards
    }

    fun deselectAllMileCards() {
        val newMileageCards = mileCards.mapValues {
            it.value.copy(
                isSelected = false
            )
        }
        mileCards = newMileageCards
    }

    /**
     * Returns the first selected entry in map iteration order, or null if none is selected.
     */
    fun getSelectedMileageCard(): MileageCard? {
        return mileCards.values.firstOrNull { it.isSelected }?.mileageCard
    }

    data class TelmeRoInfo(
        val isSelected: Boolean,
        val mileageCard: MileageCard
    )
}
