/*
 * Copies a saved notebook passenger into one traveller slot of the travel form.
 * addNotebookPassenger parses the birthday, derives the age group against the last departure date
 * and runs fillPassengerFields inside the store's updateTraveler for the chosen index. The filler
 * overwrites the id, document, name, gender and birthdate fields, clears phone and email, and
 * either sets or removes the mileage card.
 */
package app.passengers.form

import app.locale.codes.CountryCode
import app.locale2.DateUtils
import app.model.EmailAddress
import app.model.PhoneNumber
import app.travel3.TravelFormStore
import app.travel3.TravellerInput
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.model.getGenderByKey
import travel.AgeGroup
import travel.AgeGroupResolver
import travel.AgeGroups
import travel.BirthDate
import documents.DocumentTypesProvider
import travel.DocumentTypeMapper
import travel.ExpirationDate
import travel.MileageCard
import java.util.Date

private fun fillPassengerFields(
    hasOnlyRzdSegments: Boolean, ageGroup: AgeGroup?, travelFormStore: TravelFormStore,
    passenger: Passenger, birthDate: BirthDate?, selectedTelmeRo: MileageCard?, firstAirlineCode: String,
    travellerInput: TravellerInput,
) {
    // Leaves the slot untouched when its declared age resolves to a different group than the
    // passenger's birthdate; a passenger without a birthdate has a null group and is copied only
    // if the declared age also resolves to null. The comparison is by reference.
    if (AgeGroupResolver.ageGroupOf(travellerInput.declaredPassengerAge, hasOnlyRzdSegments) !== ageGroup) {
        return
    }
    // Document country starts from the form default and is replaced by the passenger's own country
    // when one is stored.
    var passengerCountry = CountryCode.validate(travelFormStore.defaultDocumentCountryCode)
    val passengerCountryString = passenger.country
    if (passengerCountryString !== null) {
        passengerCountry = passengerCountryString.let(CountryCode::validate)
    }
    // An unmapped stored document type falls back to the first type offered for the age group and
    // country; first() throws if that list is empty.
    var documentType = DocumentTypeMapper.fromType(passenger.documentType)
    if (documentType == null) {
        documentType = DocumentTypesProvider().getDocumentTypes(ageGroup, passengerCountry).first()
    }
    travellerInput.id = passenger.id
    travellerInput.documentNumber = passenger.passportNumber ?: ""
    travellerInput.documentType = documentType
    val passportDateOfExpire = passenger.passportDateOfExpire
    // Expiry stays null when no date is stored, when the document type has no expiry, or when the
    // date fails to parse.
    travellerInput.expirationDate = (
        if (passportDateOfExpire == null || !documentType.hasExpireDate) null
        else DateUtils.parseStandardDate(passportDateOfExpire)
            ?.let(::ExpirationDate)
    )
    travellerInput.documentCountry = passengerCountry
    travellerInput.hasMiddleName = !passenger.middleName.isNullOrBlank()
    travellerInput.firstName = passenger.firstName ?: ""
    travellerInput.middleName = passenger.middleName ?: ""
    travellerInput.lastName = passenger.lastName ?: ""
    travellerInput.gender = passenger.gender.getGenderByKey()
    travellerInput.birthdate = birthDate
    travellerInput.isExpirationDateDisabled = !travellerInput.documentType.hasExpireDate
    travellerInput.phoneNumber = PhoneNumber.empty()
    travellerInput.emailAddress = EmailAddress.empty()
    // With no card given, any card tied to the first airline code is removed.
    if (selectedTelmeRo !== null) {
        travellerInput.selectTelmeRo(selectedTelmeRo)
    } else {
        travellerInput.removeTelmeRo(firstAirlineCode)
    }
}

fun TravelFormStore.addNotebookPassenger(
    index: Int,
    passenger: Passenger,
    lastDepartureDate: Date,
    selectedMileageCard: MileageCard?,
    hasOnlyRzdSegments: Boolean,
    firstAirlineCode: String
): Boolean  {
    // Null when the birthday is absent or fails to parse; the age group is then null too.
    val passengerBirthDate = passenger.birthday?.let { DateUtils.parseStandardDate(it) }
        ?.let { BirthDate(it) }
    val ageGroup =
        passengerBirthDate?.let { AgeGroups.fromBirthdate(it, hasOnlyRzdSegments, lastDepartureDate) }

    // The lambda receives the slot's TravellerInput as this; the Boolean returned is whatever
    // updateTraveler reports.
    return updateTraveler(index) {
        fillPassengerFields(
            hasOnlyRzdSegments, ageGroup, this@addNotebookPassenger, passenger,
            passengerBirthDate, selectedMileageCard, firstAirlineCode, this
        )
    }
}
