/*
 * Declares callbacks that receive select- and submit-baggage analytics parameters, plus a close
 * notification that takes no arguments.
 */
package app.callback2

import app.analytics.baggage.SelectBaggageAnalyticsParam as CancelSeatsState
import app.analytics.baggage.SubmitBaggageAnalyticsParam as CategoryItem

interface Listener {
    fun onRequest(params: CancelSeatsState)
    fun onResponse(params: CategoryItem)
    fun onClose()
}
