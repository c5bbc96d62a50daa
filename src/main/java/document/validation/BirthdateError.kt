/*
 * Lists the birthdate problems a document can have, each an object reported against the Birthdate
 * field.
 */
package document.validation

sealed class BirthdateError : FieldError {

    /**
     * Fixed in the base class, so every subtype reports against the same field.
     */
    override val fieldName: DocumentFieldName = DocumentFieldName.Birthdate

    object EmptyBirthdate : BirthdateError()

    object AdultAgeMismatch : BirthdateError()

    object ChildAgeMismatch : BirthdateError()

    object InfantAgeMismatch : BirthdateError()

    object BirthdateAfterLastChange : BirthdateError()

    object AdultDocumentMismatch : BirthdateError()

    object ChildDocumentMismatch : BirthdateError()

    object InfantDocumentMismatch : BirthdateError()
}
