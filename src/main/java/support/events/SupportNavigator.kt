/*
 * Opens orders, FAQ or chat, each given a screen string from the caller.
 */
package support.events

interface SupportNavigator {
    fun openOrders(screen: String)
    fun openFaq(screen: String)
    fun openChat(screen: String)
}
