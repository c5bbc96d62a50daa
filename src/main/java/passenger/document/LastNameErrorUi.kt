/*
 * Wraps a NameValidationReason as the ValidationError for the last-name field.
 */
package passenger.document

data class LastNameErrorUi(val reason: NameValidationReason): ValidationError
