/*
 * Maps each validation field name to its passenger form field, so results keyed by
 * DocumentFieldName can be matched to PassengerField keys. The when expression has no else branch,
 * so a new DocumentFieldName case fails to compile until it is mapped here.
 */
package app.passengers.form

import app.passenger2.PassengerField
import document.validation.DocumentFieldName

fun DocumentFieldName.toDocumentFieldType(): PassengerField = when (this) {
    DocumentFieldName.FirstName -> PassengerField.FIRST_NAME
    DocumentFieldName.LastName -> PassengerField.LAST_NAME
    DocumentFieldName.MiddleName -> PassengerField.MIDDLE_NAME
    DocumentFieldName.Phone -> PassengerField.PHONE_NUMBER
    DocumentFieldName.CountryOfOrigin -> PassengerField.DOC_ORIGIN
    DocumentFieldName.Birthdate -> PassengerField.BIRTHDATE
    DocumentFieldName.Gender -> PassengerField.GENDER
    DocumentFieldName.DocumentType -> PassengerField.DOC_TYPE
    DocumentFieldName.Email -> PassengerField.EMAIL_ADDRESS
    DocumentFieldName.ExpirationDate -> PassengerField.DOC_EXPIRE_DATE
    DocumentFieldName.DocumentNumber -> PassengerField.DOC_NUMBER
}
