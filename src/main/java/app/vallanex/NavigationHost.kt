package app.vallanex

import io.reactivex.rxjava3.core.Observable

/** Whether marketing push notifications are enabled, and each change of it; called as a use case. */
fun interface NavigationHost {
    operator fun invoke(): Observable<Boolean>
}
