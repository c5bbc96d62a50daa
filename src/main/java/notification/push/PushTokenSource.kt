package notification.push

import io.reactivex.rxjava3.core.Single

/**
 * Abstraction that wraps the push token data source.
 */
interface PushTokenSource {

    /**
     * Fetch push token.
     * @return a string that identifies the instance of the application of that particular user, which receives notifications.
     */
    fun fetchPushToken(): Single<String>
}
