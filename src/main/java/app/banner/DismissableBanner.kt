package app.banner

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface DismissableBanner {
    /** Emits whether the banner has been dismissed. */
    fun observeVisible(): Observable<Boolean>
    /**
     * The shown implementation stores the dismissal and pushes true to observers.
     */
    fun dismiss(): Completable
}
