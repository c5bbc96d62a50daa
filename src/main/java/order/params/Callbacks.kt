/*
 * Declares three hooks: a push being received, a push being opened and a push being dismissed.
 */
package order.params

interface Callbacks {

    fun onPushReceived()
    fun onPushOpened()
    fun onPushDismissed()

}
