/*
 * Picks the single document error to show for a passenger, or null when none applies. Checking is
 * skipped unless DOCUMENT is a required field. A missing origin country is reported at once.
 * Otherwise every candidate error is built eagerly and the first whose isApplicable is true is
 * returned, so list order sets priority.
 */
package app.document.validation

import app.locale.codes.CountryCode
import java.util.Date
import passenger.Passenger2.PassengerField
import travel.BirthDate
import travel.DocumentType

/** Returns the first document error that applies, checked in the listed order. */
fun findDocumentError(
    type: DocumentType,
    birthdate: BirthDate?,
    documentOrigin: CountryCode?,
    ageGroupValidationDate: Date,
    requiredParams: Set<PassengerField>,
    allowedDocumentsForItinerary: Set<DocumentType>,
): DocumentError? {
    val isNeedToCheck = PassengerField.DOCUMENT in requiredParams
    if (!isNeedToCheck) return null

    // Returning here smart-casts documentOrigin to non-null for the constructors below, which take
    // a CountryCode.
    if (documentOrigin == null)
        return DocumentError.DocumentCountryIsEmpty(documentOrigin)

    val errors: List<DocumentError> =
        listOf(
            DocumentError.DocumentCountryIsEmpty(documentOrigin),
            DocumentError.IncorrectDocumentType(type, documentOrigin),
            DocumentError.BirthdayIsEmpty(type, birthdate, documentOrigin),
            DocumentError.RuDocumentForPassportAgeNotAllowed(
                birthdate = birthdate,
                document = type,
                documentCountry = documentOrigin,
                ageGroupValidationDate = ageGroupValidationDate,
                allowedDocumentsTypesForItinerary = allowedDocumentsForItinerary
            ),
            DocumentError.RuDocumentForUnderageNotAllowed(
                birthdate = birthdate,
                document = type,
                documentCountry = documentOrigin,
                ageGroupValidationDate = ageGroupValidationDate,
                allowedDocumentsForItinerary = allowedDocumentsForItinerary
            ),
        )

    // Earlier entries win: a Russian-origin PASSPORT reports IncorrectDocumentType even when an
    // age rule would also apply.
    return errors.firstOrNull { it.isApplicable() }
}
