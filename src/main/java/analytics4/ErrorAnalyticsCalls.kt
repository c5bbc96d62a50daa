package analytics4

import app.params.ParamsBase

/**
 * The error parameters (ErrorAnalytics.kt) as the events call them: through the object, with the
 * event as the first argument.
 */
object ErrorAnalytics {

    fun putError(params: ParamsBase, error: Throwable) = params.putError(error)
}
