/*
 * Checks raw passenger input and, if nothing fails, builds a PassengerDocument from it. All checks
 * run first inside a run block: each validator's non-null failure goes into one set, and any
 * failure, or a missing gender or birthdate, returns that set as the result. Only after that gate
 * are names, gender and birthdate read with non-null assertions. Document number, type and expiry
 * are copied only when requiredFields contains DOCUMENT, while the issuing country is parsed in
 * both cases.
 */
package passenger

import app.locale.codes.CountryCode
import app.passenger2.Passenger2 as TempDocumentInput
import app.document.validation.findDocumentError
import app.document.validation.findExpiryFailure
import app.document.validation.InputFieldBase
import app.document.validation.findFirstFailure
import app.document.validation.validatePhone
import app.document.validation.checkGender
import app.document.validation.findDocumentNumberError
import app.document.validation.findDocumentOriginError
import app.document.validation.validateEmail
import app.document.validation.validateFirstName
import app.document.validation.validateLastName
import app.document.validation.validateMiddleName
import passenger.Passenger2.PassengerField
import passenger.PassengerDocument.DocumentFactory
import result.Result
import result.ResultFactory
import travel.BirthDate
import travel.DocumentType
import travel.Gender
import travel.TravellerInfo
import java.util.Date

private typealias PassengerInputOld = TempDocumentInput

private typealias PassCheckBoxes = Set<InputFieldBase>

/**
 * Returns a failure carrying the set of failed input fields, or a success carrying the built
 * document; the date given is the point used for age-group and expiry checks.
 */
fun DocumentFactory.validateDocument(
    documentInput: PassengerInputOld,
    itineraryLastSegmentDeparture: Date,
    validationType: ValidationType,
    requiredFields: Set<PassengerField>,
    allowedDocumentTypesForItinerary: Set<DocumentType>
): Result<PassCheckBoxes, PassengerDocument> {

    // These vals are declared without values and assigned exactly once further down, so the
    // compiler's definite-assignment check catches any branch that misses one.
    val hasMiddleName: Boolean
    val firstName: TravellerInfo.FirstName
    val middleName: TravellerInfo.MiddleName?
    val lastName: TravellerInfo.LastName
    val gender: Gender
    val birthdate: Date
    val documentNumber: PassengerDocument.DocumentNumber?
    val documentType: DocumentType?
    val expirationDate: Date?
    val documentExpirationDate: PassengerDocument.ExpirationDate?
    val issuingCountry: CountryCode

    // run is inline, so the return inside it leaves validateDocument itself, not just this block.
    run {
        // A country code that CountryCode.of rejects becomes null instead of an exception; with a
        // null country the findFirstFailure check below is skipped and the name and document
        // checks receive null.
        val documentCountry = runCatching { CountryCode.of(documentInput.documentCountry) }.getOrNull()
        val birthDate = documentInput.birthdate?.let(BirthDate::of)
        // Each validator yields null when its field is fine, and setOfNotNull drops those nulls; a
        // failure reported by two validators appears once, because this is a set.
        val errors = setOfNotNull(
            checkGender(documentInput.gender),
            validateEmail(documentInput.email, validationType),
            validatePhone(documentInput.phone, validationType),
            documentCountry?.let { country -> findFirstFailure(
                documentInput.declaredAgeGroup,
                requiredFields,
                allowedDocumentTypesForItinerary,
                itineraryLastSegmentDeparture,
                documentInput.documentType,
                country,
                birthDate,
                validationType
            ) },
            findDocumentOriginError(
                documentInput.documentCountry,
                requiredFields
            ),
            findDocumentNumberError(
                documentInput.documentNumber,
                documentInput.documentType,
                requiredFields
            ),
            findDocumentError(
                type = documentInput.documentType,
                birthdate = birthDate,
                documentOrigin = documentCountry,
                ageGroupValidationDate = itineraryLastSegmentDeparture,
                requiredParams = requiredFields,
                allowedDocumentsForItinerary = allowedDocumentTypesForItinerary
            ),
            findExpiryFailure(
                expDate = documentInput.expirationDate,
                documentType = documentInput.documentType,
                documentExpireValidationDate = itineraryLastSegmentDeparture,
                requiredFields = requiredFields,
                expirationDateDisabled = !documentInput.hasExpirationDate
            ),
            validateFirstName(
                documentInput.firstName,
                documentInput.documentType,
                documentCountry
            ),
            validateLastName(
                documentInput.lastName,
                documentInput.documentType,
                documentCountry,
                validationType
            ),
            validateMiddleName(
                documentInput.middleName,
                requiredFields,
                documentInput.documentType,
                documentCountry,
                documentInput.hasMiddleName
            )
        )
        // A null gender or birthdate fails even when no validator reported anything, so the
        // failure set can be empty.
        if (errors.isNotEmpty() || documentInput.gender == null || documentInput.birthdate == null) {
            return ResultFactory.failure(errors)
        }
        // True only when the middle name is required and the input says the passenger has one; for
        // example, a required field with hasMiddleName false gives false.
        hasMiddleName = requiredFields.contains(PassengerField.MIDDLE_NAME)
                && documentInput.hasMiddleName
    }
    firstName = TravellerInfo.FirstName(documentInput.firstName)
    // When hasMiddleName is false, any middle-name text in the input is dropped.
    middleName = if (hasMiddleName) {
        TravellerInfo.MiddleName(documentInput.middleName!!)
    } else {
        null
    }
    lastName = TravellerInfo.LastName(documentInput.lastName)
    // The early return above rejected a null gender or birthdate, so these two assertions hold
    // here.
    gender = documentInput.gender!!
    birthdate = documentInput.birthdate!!

    val traveller = TravellerInfo (
        firstName = firstName,
        lastName = lastName,
        gender = gender,
        birthdate = birthdate,
        middleName = middleName
    )
    // Without DOCUMENT in requiredFields, the result keeps only the issuing country; number, type
    // and expiry stay null.
    if (requiredFields.contains(PassengerField.DOCUMENT)) {
        documentNumber = PassengerDocument.DocumentNumber(value = documentInput.documentNumber)
        documentType = documentInput.documentType
        expirationDate = documentInput.expirationDate
        // An expiry date is kept only when the document type has one; for a type whose
        // hasExpireDate is false, a supplied date becomes null.
        documentExpirationDate = expirationDate?.let {
            if (documentInput.documentType.hasExpireDate) {
                it
            } else {
                null
            }
        }?.let {
            PassengerDocument.ExpirationDate(date = it)
        }
        issuingCountry = CountryCode.of(documentInput.documentCountry)
    } else {
        documentNumber = null
        documentType = null
        issuingCountry = CountryCode.of(documentInput.documentCountry)
        documentExpirationDate = null
    }
    return ResultFactory.success(
        PassengerDocument(
            number = documentNumber,
            documentType = documentType,
            expirationDate = documentExpirationDate,
            issuingCountry = issuingCountry,
            travellerInfo = traveller
        )
    )
}
