/*
 * Errors reported for the middle-name field. Unlike the other name fields, there is no empty-name
 * error. MissingMiddleName covers a middle name that is required but absent. The class variants
 * keep their length limit, document type and country private, so callers tell them apart by type
 * alone.
 */
package document.validation

import travel.DocumentType

sealed class MiddleNameError : FieldError {
    override val fieldName = DocumentFieldName.MiddleName

    object MiddleNameNotRequired : MiddleNameError()
    object InvalidCharactersInMiddleName : MiddleNameError()
    object HyphenAtEdgeOfMiddleName : MiddleNameError()
    class MiddleNameTooLong(private val maxLength: Int) : MiddleNameError()
    class MiddleNameNotAllowedForDocumentType(private val documentType: DocumentType) : MiddleNameError()
    class MiddleNameNotAllowedForCountry(
        private val documentType: DocumentType,
        private val countryOfOrigin: String?,
    ) : MiddleNameError()
    object MissingMiddleName : MiddleNameError()
}
