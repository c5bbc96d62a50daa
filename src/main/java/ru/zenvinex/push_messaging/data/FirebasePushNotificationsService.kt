/*
 * Forwards Firebase Cloud Messaging callbacks to the session from a SessionHolder. Incoming
 * messages are converted with toPushMessage, and new registration tokens are passed on unchanged.
 */
package ru.zenvinex.push_messaging.data

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import push.mapping.toPushMessage
import ru.zenvinex.core.main.utils.DaggerUtils
import session.SessionHolder

class FirebasePushNotificationsService : FirebaseMessagingService() {

    /**
     * Creates a new SessionHolder from the application's component on every call. No field keeps
     * it between callbacks.
     */
    private fun getAppComponent(): SessionHolder {
        return DaggerUtils.getComponent<SessionHolder.Factory>(application).create()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        getAppComponent().getSession().onMessage(remoteMessage.toPushMessage())
    }

    override fun onNewToken(token: String) {
        getAppComponent().getSession().onNewToken(token)
    }

}
