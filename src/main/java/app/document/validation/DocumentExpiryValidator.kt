/*
 * Picks which expiry-date failure applies to a passenger's travel document, returning the first
 * violated DocumentExpireCheck or null.
 */
package app.document.validation

import passenger.Passenger2.PassengerField
import travel.DocumentType
import java.util.Date

fun findExpiryFailure(
    expDate: Date?,
    documentType: DocumentType,
    documentExpireValidationDate: Date,
    requiredFields: Set<PassengerField>,
    expirationDateDisabled: Boolean
): DocumentExpireCheck? {
    // Expiry is checked only when the document field is required, the type carries an expiry date
    // and expiry checking is not switched off; otherwise the result is null.
    if (
        requiredFields.contains(PassengerField.DOCUMENT) && documentType.hasExpireDate && !expirationDateDisabled
    ) {
        // The first match wins: a missing date is reported first, then the Russian international
        // passport case, then generic expiry.
        return when {
            DocumentExpireCheck.Empty.isViolated(documentType, expDate) ->
                DocumentExpireCheck.Empty
            DocumentExpireCheck.PassportRuInternationalExpired.isViolated(documentType, expDate, documentExpireValidationDate) ->
                DocumentExpireCheck.PassportRuInternationalExpired
            DocumentExpireCheck.DocumentExpired.isViolated(documentType, expDate, documentExpireValidationDate) ->
                DocumentExpireCheck.DocumentExpired
            else -> null
        }
    } else {
        return null
    }
}
