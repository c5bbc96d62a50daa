/*
 * Wraps an OrderNavigator so that every result given to the callback is passed unchanged to the
 * router's sendResult under the same request id.
 */
package app.booking.passenger

import app.navigation3.OrderNavigator
import app.component7.ResultCallback

/**
 * Bridges router result passing with [ResultCallback].
 */
object RouterResultCallbacks {

    @JvmStatic
    fun createResultCallback(router: OrderNavigator): ResultCallback =
        object : ResultCallback {
            override fun onResult(requestId: String, result: Any) {
                router.sendResult(requestId, result)
            }
        }
}
