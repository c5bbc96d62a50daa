/*
 * Declares in-app message handling: an activity check, marking shown, dismissing, and suspending
 * load, refresh and clear.
 */
package app.messaging4

import flow.combine.NavigationEffect
import inapp.InAppMessage

interface InAppMessageHandler {

    fun isActive(): Boolean

    fun markShown(inAppId: String)

    fun dismissMessage(id: String)

    suspend fun loadMessages(): NavigationEffect<InAppMessage>

    suspend fun refreshMessages()

    suspend fun clearMessages()
}
