/*
 * Converts one passenger JSON record into a Passenger2. Each field goes through its domain type's
 * checking helper, the checked values build a travel document, and an optional mileage card, phone
 * and email are attached. toPassenger is the entry point, and the private helpers translate the
 * enum and string codes. Optional JSON fields stay null unless present, while an unknown document
 * type string ends mapping with an IllegalArgumentException.
 */
package booking.passengers

import app.locale.codes.CountryCode
import app.model.EmailAddress
import app.model.PhoneNumber
import passenger.Passenger2
import passenger.PassengerDocument
import place.AirlineCode
import ru.zenvinex.booking.data.network.model.passengers_group.PassengerGenderJson
import ru.zenvinex.booking.data.network.model.passengers_group.PassengerJson
import ru.zenvinex.core.main.model.PassengerIndex
import travel.BirthDate
import travel.DocumentType
import travel.Gender
import travel.MileageCard
import travel.TravellerInfo

internal fun toPassenger(index: Int, json: PassengerJson) : Passenger2 {
    return mapPassenger(
        index = index,
        json = json,
    )
}

/**
 * The when has no else branch, so a new PassengerGenderJson constant will not compile until it is
 * mapped here.
 */
private fun toGender(gender: PassengerGenderJson) = when(gender) {
    PassengerGenderJson.MALE -> Gender.MALE
    PassengerGenderJson.FEMALE -> Gender.FEMALE
}

/**
 * A null type never reaches this function because it stays null in mapPassenger. Any string
 * outside the four listed, including one in a different letter case, throws.
 */
private fun toDocumentType(documentType: String): DocumentType {
    return when (documentType) {
        "internal_passport" -> DocumentType.PASSPORT_RU_DOMESTIC
        "foreign_passport" -> DocumentType.PASSPORT_RU_INTERNATIONAL
        "foreign_document" -> DocumentType.PASSPORT
        "birth_certificate" -> DocumentType.BIRTH_CERTIFICATE_RU
        else -> throw IllegalArgumentException("ошибка данных при получении параметра document_type: $documentType")
    }
}

private fun mapPassenger(
    index: Int,
    json: PassengerJson,
): Passenger2 {
    // Optional document fields are checked only when present, while first name, last name,
    // country, gender and birthday are always checked.
    val passportNumber = json.passportNumber?.let { PassengerDocument.DocumentNumber.checkValue(it) }
    val documentType = json.documentType?.let { toDocumentType(it) }
    val passportExpDate = json.passportExpDate?.let { PassengerDocument.ExpirationDate.requireValid(it) }
    val validatedCountry = CountryCode.validate(json.country)
    val validatedFirstName = TravellerInfo.FirstName.checkValue(json.firstName)

    val validatedLastName = TravellerInfo.LastName.checkValue(json.lastName)
    val validatedMiddleName = json.middleName?.let { TravellerInfo.MiddleName.checkValue(it) }
    val validatedGender = toGender(json.gender)
    val validatedBirthday = BirthDate.checkedDate(json.birthday)
    val factory = PassengerDocument.DocumentFactory

    val document = factory.create(
        documentType,
        passportNumber,
        passportExpDate,
        validatedCountry,
        validatedFirstName,
        validatedMiddleName,
        validatedLastName,
        validatedGender,
        validatedBirthday
    )

    // A mileage card is built only when both the airline code and the card number are present. If
    // either is missing the result is null, not an error.
    val mileageCard = json.telmeRo?.let { telmeRo ->
        val airlineCode = telmeRo.airlineCode?.let {
            AirlineCode.validate(it)
        }
        val pan = telmeRo.pan
        if(airlineCode != null && pan != null ) {
            MileageCard(airlineCode, pan)
        } else null
    }

    val phoneNumber = json.contacts?.phoneNumber?.let {
        // Only the number part of the parsed phone is kept.
        PhoneNumber.of(it).number
    }

    val emailAddress = json.contacts?.emailAddress?.let {
        EmailAddress.of(it)
    }

    val passenger = Passenger2(
        index = index,
        document = document,
        mileageCard = mileageCard,
        phoneNumber = phoneNumber,
        emailAddress = emailAddress
    )
    return passenger
}
