/*
 * Error for the middle-name field carrying the rule that failed; its constructor is public.
 */
package app.document.validation

import app.passenger2.PassengerField

data class MiddleNameError(
    override val reason: ValidationRule
): ValidationError(PassengerField.MIDDLE_NAME)
