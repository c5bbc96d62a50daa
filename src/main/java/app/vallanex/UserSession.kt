package app.vallanex

import io.reactivex.rxjava3.core.Observable

/** Whether marketing e-mails are enabled for the account, and each change of it; called as a use case. */
fun interface UserSession {
    operator fun invoke(): Observable<Boolean>
}
