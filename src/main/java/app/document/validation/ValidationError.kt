/*
 * Base for name errors: each binds a PassengerField to the ValidationRule that rejected the input.
 */
package app.document.validation

import app.passenger2.PassengerField

sealed class ValidationError(type: PassengerField) : InputFieldBase(type) {
    abstract val reason: ValidationRule
}
