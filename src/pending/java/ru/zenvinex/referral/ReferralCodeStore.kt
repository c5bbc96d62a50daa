package ru.zenvinex.referral

import app.booking.state.ReferralCode
import app.option.Option
import option.toOption
import ph.d_2
import qg.o_2

class ReferralCodeStore {
    private var referralCode: ReferralCode? = null

    private val codeSubject = d_2.L1<Option<ReferralCode>>()

    val codeStream: o_2<Option<ReferralCode>> =
        codeSubject.d1(o_2.w0 { getOptionalCode() })

    fun setReferralCode(value: ReferralCode?) {
        // Returning on an equal value avoids emitting duplicates to subscribers.
        if (value == referralCode) {
            return
        }

        referralCode = value
        // The field is updated before emitting, so readers see the new value.
        codeSubject.g(value.toOption())
    }

    fun getReferralCode() = referralCode

    private fun getOptionalCode() =
        referralCode.toOption()
}
