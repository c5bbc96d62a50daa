/*
 * Relays posted account notifications to whoever currently subscribes to notifications, keeping
 * none for later.
 */
package account

import notification.AccountNotification
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

class AccountNotificationRelay {
    private val notificationsSubject: PublishSubject<AccountNotification> = PublishSubject.create<AccountNotification>()
    /**
     * hide() stops callers from casting this back to the subject and posting on it; a subscriber
     * misses any notification posted before it subscribed.
     */
    val notifications: Observable<AccountNotification> = notificationsSubject.hide()

    fun postNotification(accountNotification: AccountNotification) {
        notificationsSubject.onNext(accountNotification)
    }
}
