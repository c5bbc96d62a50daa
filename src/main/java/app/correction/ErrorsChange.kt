/*
 * A payload that carries the whole new error map whenever the map differs in any way.
 */
package app.correction

import form.ValidationError

class ErrorsChange(val errors: Map<ErrorField, ValidationError?>) : CorrectionChange
