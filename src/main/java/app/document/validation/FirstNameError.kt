/*
 * Error for the first-name field carrying the rule that failed; only this module can build it.
 */
package app.document.validation

import app.passenger2.PassengerField

data class FirstNameError internal constructor(
    override val reason: ValidationRule
) : ValidationError(PassengerField.FIRST_NAME)
