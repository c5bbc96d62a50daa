package app.booking3

import android.annotation.SuppressLint
import app.ancillary3.AncillaryOnlineRegistrationWithInfo
import online.selvevia.OnlineRegistrationsListener
import online.selvevia.OnlineRegistrationsSource
import ph.a_2
import ph.d_2

@SuppressLint("CheckResult")
class OnlineRegistrationsStore : OnlineRegistrationsSource, OnlineRegistrationsListener {

    private val errorSubject: d_2<Throwable> = d_2.L1()
    private val registrationsSubject: a_2<AncillaryOnlineRegistrationWithInfo> = a_2.L1()

    override val errorsStream: d_2<Throwable>
        get() = errorSubject

    override val registrationsStream: a_2<AncillaryOnlineRegistrationWithInfo>
        get() = registrationsSubject

    /**
     * Errors are passed on without the equality check that registrations get.
     */
    override fun onError(error: Throwable) {
        errorsStream.g(error)
    }

    override fun onRegistrationsLoaded(onlineRegistrationsWithInfo: AncillaryOnlineRegistrationWithInfo) {
        // A value equal to N1() is not passed to g, so reloading identical registrations emits
        // nothing new.
        if (registrationsStream.N1() != onlineRegistrationsWithInfo) {
            registrationsStream.g(onlineRegistrationsWithInfo)
        }
    }

    /**
     * Does nothing, so both subjects and their current values survive clear.
     */
    override fun clear() = Unit
}
