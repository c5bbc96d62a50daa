/*
 * Wraps a NameValidationReason as the ValidationError for the first-name field.
 */
package passenger.document

data class FirstNameErrorUi(val reason: NameValidationReason): ValidationError
