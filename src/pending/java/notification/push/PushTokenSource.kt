package notification.push

import qg.v_2

/**
 * Abstraction that wraps the push token data source.
 */
interface PushTokenSource {

    /**
     * Fetch push token.
     * @return a string that identifies the instance of the application of that particular user, which receives notifications.
     */
    fun fetchPushToken(): v_2<String>
}
