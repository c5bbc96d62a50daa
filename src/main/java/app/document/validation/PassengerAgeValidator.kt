/*
 * Finds the first birthdate problem for a passenger and returns it as a ValidationFailure, or null
 * when there is none. One failure object is built per rule, and the first whose isInvalid is true
 * is returned, so the order of the array decides which failure is reported.
 */
package app.document.validation

import app.locale.codes.CountryCode
import app.document.validation.ValidationFailure.Empty
import app.document.validation.ValidationFailure.InFuture
import app.document.validation.ValidationFailure.InvalidAgeTypeAdult
import app.document.validation.ValidationFailure.InvalidAgeTypeChild
import app.document.validation.ValidationFailure.InvalidAgeTypeInfant
import app.document.validation.ValidationFailure.RuDocumentForPassportAgeNotAllowed
import app.document.validation.ValidationFailure.RuDocumentForUnderageNotAllowed
import passenger.Passenger2.PassengerField
import passenger.ValidationType
import travel.AgeGroup
import travel.BirthDate
import travel.DocumentType
import java.util.Date

fun findFirstFailure(
    declaredAgeGroup: AgeGroup,
    requiredFields: Set<PassengerField>,
    allowedDocumentsForItinerary: Set<DocumentType>,
    ageGroupValidationDate: Date,
    documentType: DocumentType,
    documentCountry: CountryCode,
    birthdate: BirthDate?,
    validationType: ValidationType
): ValidationFailure? {
    // When the birthday is not a required field, no birthdate rule runs, even if a date is
    // present.
    if (PassengerField.BIRTHDAY !in requiredFields) return null
    // Empty built from a null birthdate always reports itself invalid, so it is returned without
    // further checks.
    if (birthdate == null) return Empty(birthdate)

    // Every object is constructed up front, but find reads isInvalid in array order and stops at
    // the first hit, so a future birthdate hides any age-group mismatch.
    val validations = arrayOf(
        InFuture(birthdate, ageGroupValidationDate),
        InvalidAgeTypeAdult(birthdate, declaredAgeGroup, ageGroupValidationDate, validationType),
        InvalidAgeTypeChild(birthdate, declaredAgeGroup, ageGroupValidationDate, validationType),
        InvalidAgeTypeInfant(birthdate, declaredAgeGroup, ageGroupValidationDate, validationType),
        RuDocumentForUnderageNotAllowed(birthdate, documentType, documentCountry, ageGroupValidationDate, allowedDocumentsForItinerary),
        RuDocumentForPassportAgeNotAllowed(birthdate, documentType, documentCountry, ageGroupValidationDate, allowedDocumentsForItinerary)
    )

    return validations.find { it.isInvalid }
}
