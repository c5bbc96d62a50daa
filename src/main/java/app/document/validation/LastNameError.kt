/*
 * Error for the last-name field carrying the rule that failed; only this module can build it.
 */
package app.document.validation

import app.passenger2.PassengerField

data class LastNameError internal constructor(
    override val reason: ValidationRule
) : ValidationError(PassengerField.LAST_NAME)
