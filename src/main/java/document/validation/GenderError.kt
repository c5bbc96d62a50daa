/*
 * Errors for the gender field. A missing value is the only case.
 */
package document.validation

sealed class GenderError : FieldError {
    override val fieldName = DocumentFieldName.Gender

    object MissingGender : GenderError()
}
