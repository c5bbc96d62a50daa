package app.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Holds a collection of [PoolingContainerListener] and allows to notify them on release.
 */
internal class PoolingContainerListenerHolder {

    /**
     * List of listeners that subscribes to pooling container events.
     */
    private val listeners = mutableListOf<PoolingContainerListener>()

    /**
     * Adds a listener.
     *
     * @param listener to be notified on release
     */
    fun addListener(listener: PoolingContainerListener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners.add(listener)
    }

    /**
     * Notifies all registered listeners of the release.
     * Notifications are sent in a reverse order.
     */
    fun onRelease() {
        // The last added listener is notified first. With A, B, C added, the order is C, B, A. An
        // empty list has lastIndex -1, so the loop does not run.
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }

    /**
     * Removes a previously added listener
     *
     * @param listener to be removed
     */
    fun removeListener(listener: PoolingContainerListener) {
        // Only the first equal entry is removed. The list is never cleared by onRelease.
        listeners.remove(listener)
    }
}
