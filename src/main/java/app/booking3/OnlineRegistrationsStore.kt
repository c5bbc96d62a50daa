/*
 * Acts both as the listener that receives loaded online registrations and errors and as the source
 * that exposes them as streams. Registrations go into a behavior subject, so each new subscriber
 * at once gets the latest value. Errors go into a publish subject and reach only the subscribers
 * present at that moment.
 */
package app.booking3

import android.annotation.SuppressLint
import app.ancillary3.AncillaryOnlineRegistrationWithInfo
import online.selvevia.OnlineRegistrationsListener
import online.selvevia.OnlineRegistrationsSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

@SuppressLint("CheckResult")
class OnlineRegistrationsStore : OnlineRegistrationsSource, OnlineRegistrationsListener {

    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    private val registrationsSubject: BehaviorSubject<AncillaryOnlineRegistrationWithInfo> = BehaviorSubject.create()

    /**
     * Returns the subject itself, so holders of this property can also push values into it.
     */
    val errorsStream: PublishSubject<Throwable>
        get() = errorSubject

    val registrationsStream: BehaviorSubject<AncillaryOnlineRegistrationWithInfo>
        get() = registrationsSubject

    override fun observeRegistrations(): Observable<AncillaryOnlineRegistrationWithInfo> = registrationsStream

    override fun observeErrors(): Observable<Throwable> = errorsStream

    override fun onError(error: Throwable) {
        errorsStream.onNext(error)
    }

    override fun onRegistrationsLoaded(onlineRegistrationsWithInfo: AncillaryOnlineRegistrationWithInfo) {
        // A value equal to getValue() is not passed to onNext, so reloading identical registrations emits
        // nothing new.
        if (registrationsStream.value != onlineRegistrationsWithInfo) {
            registrationsStream.onNext(onlineRegistrationsWithInfo)
        }
    }

    /**
     * Does nothing; the last registration stays in the subject.
     */
    override fun clear() = Unit
}
