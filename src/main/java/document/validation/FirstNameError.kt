/*
 * Errors reported for the first-name field. Objects stand for fixed failures. The class variants
 * carry the length limit, the document type or the country, but keep them private, so callers can
 * tell these variants apart only by type.
 */
package document.validation

import travel.DocumentType

sealed class FirstNameError : FieldError {
    override val fieldName = DocumentFieldName.FirstName

    object EmptyFirstName : FirstNameError()
    object MissingFirstNameInDocument : FirstNameError()
    object InvalidCharactersInFirstName : FirstNameError()
    object HyphenAtEdgeOfFirstName : FirstNameError()
    class FirstNameTooLong(private val maxLength: Int) : FirstNameError()
    class FirstNameNotAllowedForDocumentType(private val documentType: DocumentType) : FirstNameError()
    class FirstNameNotAllowedForCountry(
        private val documentType: DocumentType,
        private val countryOfOrigin: String?,
    ) : FirstNameError()
}
