/*
 * Errors reported for the expiration date field, and each one is tagged with the ExpirationDate
 * field name.
 */
package document.validation

sealed class ExpirationDateError : FieldError {
    override val fieldName = DocumentFieldName.ExpirationDate

    data object EmptyExpirationDate : ExpirationDateError()
    data object ExpiredDocumentDate : ExpirationDateError()
    data object ExpiredPassportRuInternationalDate : ExpirationDateError()
}
