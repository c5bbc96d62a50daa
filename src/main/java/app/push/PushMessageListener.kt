/*
 * Callback contract for push delivery: either a new token string or a PushMessage.
 */
package app.push

import app.push.message.PushMessage

interface PushMessageListener {

    fun onNewToken(token: String)

    fun onMessage(message: PushMessage)
}
