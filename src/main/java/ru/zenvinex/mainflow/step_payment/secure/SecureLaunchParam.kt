package ru.zenvinex.mainflow.step_payment.secure

import android.os.Parcelable

/**
 * What Secure3dsActivity is launched with: the page of the card issuer (3-D Secure) or of the
 * payment to open.
 */
interface SecureLaunchParam : Parcelable {
    val redirectUrl: String
}
