package ru.zenvinex.push_messaging.data

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import push.mapping.PushMessageMapper
import ru.zenvinex.core.main.utils.DaggerUtils
import session.SessionHolder

class FirebasePushNotificationsService : FirebaseMessagingService() {

    /**
     * A new component is created on every call, and nothing is cached here.
     */
    private fun getAppComponent(): SessionHolder {
        return DaggerUtils.getComponent<SessionHolder.Component>(application).create()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        getAppComponent().session().handlePushMessage(PushMessageMapper.toPushMessage(remoteMessage))
    }

    /**
     * This forwards the refreshed registration token so the session can register it.
     */
    override fun onNewToken(token: String) {
        getAppComponent().session().onNewToken(token)
    }

}
