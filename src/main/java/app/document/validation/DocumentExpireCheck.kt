/*
 * Defines expiry-date checks bound to the DOC_EXPIRE_DATE field. Each object has its own
 * isViolated, not an override, so the caller picks which to run and supplies the comparison date.
 */
package app.document.validation

import app.passenger2.PassengerField
import java.util.Date
import travel.DocumentType

sealed class DocumentExpireCheck : InputFieldBase(PassengerField.DOC_EXPIRE_DATE) {

    data object Empty : DocumentExpireCheck() {
        private val passportTypes = listOf(DocumentType.PASSPORT_RU_INTERNATIONAL, DocumentType.PASSPORT)
        /**
         * A missing date matters only for the two passport types; other types pass with no date.
         */
        fun isViolated(documentType: DocumentType, expDate: Date?) = expDate == null && documentType in passportTypes
    }

    data object DocumentExpired : DocumentExpireCheck() {
        fun isViolated(
            documentType: DocumentType,
            expDate: Date?,
            documentExpireValidationDate: Date,
        ) = expDate != null && expDate < documentExpireValidationDate && documentType == DocumentType.PASSPORT
    }

    data object PassportRuInternationalExpired : DocumentExpireCheck() {
        fun isViolated(
            documentType: DocumentType,
            expDate: Date?,
            documentExpireValidationDate: Date,
        ) =
            expDate != null && expDate < documentExpireValidationDate && documentType == DocumentType.PASSPORT_RU_INTERNATIONAL
    }
}
