package account

import notification.AccountNotification
import ph.d_2
import qg.o_2

class AccountNotificationRelay {
    private val notificationsSubject: d_2<AccountNotification> = d_2.L1<AccountNotification>()
    /**
     * Callers read from here. Pushes go only through postNotification because the subject is
     * private.
     */
    val notifications: o_2<AccountNotification> = notificationsSubject.y0()

    fun postNotification(accountNotification: AccountNotification) {
        notificationsSubject.g(accountNotification)
    }
}
