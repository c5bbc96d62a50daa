package app.animal.ui

import form.ValidationError

/**
 * The whole new errors map of the row.
 */
class ErrorsChange(val errors: Map<ErrorField, ValidationError?>) : Change
