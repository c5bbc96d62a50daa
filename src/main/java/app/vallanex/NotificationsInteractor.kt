package app.vallanex

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The device's push registration for the signed-in account: registering the push token on the
 * server, dropping it again, and the system notification state.
 */
interface NotificationsInteractor {

    /**
     * Emits an error code when a subscription step fails: 0 all notifications disabled,
     * 1 firebase unsubscribe failed, 2 marketing unsubscribe failed, 3 firebase registration
     * failed, 4 marketing subscribe failed.
     */
    val error: PublishSubject<Int>

    /** True once an account is signed in and push subscriptions are enabled by the config. */
    val isSignedIn: Boolean

    /** Whether the system lets the app show notifications. */
    val isNotificationsEnabled: Boolean

    fun onAccountSignIn(accountId: String, authToken: String?)

    fun onSignInChanged(isSignedIn: Boolean)

    /**
     * Registers the push token (the current one when [fireBaseToken] is null) for the account
     * with [authToken], when service pushes are enabled.
     */
    fun subscribeForToken(authToken: String?, fireBaseToken: String?): Completable

    /** Drops the push registration and the marketing subscription of the account. */
    fun clearAndSubscribe(accountId: String, authToken: String?): Completable

    /** Removes the shown notification with this id; -1 means none. */
    fun cancelNotification(notificationId: Int)
}
