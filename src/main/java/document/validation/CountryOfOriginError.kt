/*
 * Defines the single country-of-origin error, raised when no country is set.
 */
package document.validation

sealed class CountryOfOriginError : FieldError {

    override val fieldName: DocumentFieldName = DocumentFieldName.CountryOfOrigin

    data object EmptyCountryOfOrigin : CountryOfOriginError()
}
