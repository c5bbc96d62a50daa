/*
 * Sends uncaught broadcast delivery errors to the analytics action and does not forward them. All
 * other exceptions go to the wrapped default handler.
 */
package app.crash2

class AnalyticsUncaughtExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val analyticsAction: (Throwable) -> Unit,
) : Thread.UncaughtExceptionHandler {

    private fun Throwable.isBroadcastDeliveryError(): Boolean {
        // Matches on the simple class name only, so a class with that name in any package
        // qualifies.
        return this::class.simpleName == BROADCAST_DELIVERY_ERROR_NAME
    }

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        if (exception.isBroadcastDeliveryError()) {
            analyticsAction(exception)
        } else {
            defaultHandler?.uncaughtException(thread, exception)
        }
    }

    private companion object {

        const val BROADCAST_DELIVERY_ERROR_NAME = "CannotDeliverBroadcastException"
    }
}
