/*
 * Wraps a NameValidationReason as the ValidationError for the middle-name field.
 */
package passenger.document

data class MiddleNameErrorUi(val reason: NameValidationReason): ValidationError
