/*
 * Errors reported for the last-name field. The variants match the first-name errors. The class
 * variants keep their length limit, document type and country private, so callers can distinguish
 * them only by their type.
 */
package document.validation

import travel.DocumentType

sealed class LastNameError : FieldError {
    override val fieldName = DocumentFieldName.LastName

    object EmptyLastName : LastNameError()
    object MissingLastNameInDocument : LastNameError()
    object InvalidCharactersInLastName : LastNameError()
    object HyphenAtEdgeOfLastName : LastNameError()
    class LastNameTooLong(private val maxLength: Int) : LastNameError()
    class LastNameNotAllowedForDocumentType(private val documentType: DocumentType) : LastNameError()
    class LastNameNotAllowedForCountry(
        private val documentType: DocumentType,
        private val countryOfOrigin: String?,
    ) : LastNameError()
}
