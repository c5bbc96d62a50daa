/*
 * Exposes a session as a PushMessageListener; Factory creates holders.
 */
package session

import app.push.PushMessageListener

interface SessionHolder {
    fun getSession(): PushMessageListener

    interface Factory {
        fun create(): SessionHolder
    }
}
