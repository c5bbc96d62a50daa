/*
 * Holds the current referral code and publishes it as Option values. Each codeStream subscriber
 * first gets the code as it is at subscription time, because fromCallable defers the read, and
 * then gets later changes.
 */
package ru.zenvinex.referral

import app.booking.state.ReferralCode
import app.option.Option
import app.option.toOption
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

class ReferralCodeStore {
    private var referralCode: ReferralCode? = null

    private val codeSubject = PublishSubject.create<Option<ReferralCode>>()

    val codeStream: Observable<Option<ReferralCode>> =
        codeSubject.startWith(Observable.fromCallable { getOptionalCode() })

    fun setReferralCode(value: ReferralCode?) {
        // An equal value returns early, so subscribers never see a duplicate emission.
        if (value == referralCode) {
            return
        }

        referralCode = value
        codeSubject.onNext(value.toOption())
    }

    fun getReferralCode() = referralCode

    private fun getOptionalCode() =
        referralCode.toOption()
}
