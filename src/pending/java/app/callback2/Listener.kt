package app.callback2

import app.analytics.baggage.CancelSeatsState
import app.analytics.baggage.CategoryItem

/**
 * Implementers must override all three callbacks, since none has a default body.
 */
interface Listener {
    fun onRequest(params: CancelSeatsState)
    fun onResponse(params: CategoryItem)
    fun onClose()
}
