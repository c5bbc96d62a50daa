/*
 * Links handlers through setNext into a singly linked chain, and handle walks it forward starting
 * from the receiver.
 */
package app.chain

import app.notification.model.NotificationData

abstract class ChainHandler {

    private var nextHandler: ChainHandler? = null

    abstract fun processData(data: NotificationData): NotificationData?

    // Passes the data along the chain until a handler returns a result.
    fun handle(data: NotificationData): NotificationData? {
        var currentHandler: ChainHandler? = this
        var resultData: NotificationData? = null

        // If every handler returns null or the chain ends, null is returned; handlers placed
        // before the receiver are never consulted.
        while (currentHandler != null && resultData == null) {
            resultData = currentHandler.processData(data)
            currentHandler = currentHandler.nextHandler
        }

        return resultData
    }

    fun setNext(nextHandler: ChainHandler?) {
        this.nextHandler = nextHandler
    }
}
