/*
 * Wraps a payment redirect URL as a parcelable SecureLaunchParam. Only the URL string is written,
 * and the nested creator reads it back.
 */
package payment.redirect

import android.os.Parcel
import android.os.Parcelable
import ru.zenvinex.mainflow.step_payment.secure.SecureLaunchParam

class PaymentRedirect(override val redirectUrl: String) : SecureLaunchParam {
    class PaymentRedirectCreator : Parcelable.Creator<PaymentRedirect> {
        override fun createFromParcel(parcel: Parcel): PaymentRedirect {
            // A null string from the parcel makes !! throw rather than build a redirect.
            return PaymentRedirect(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentRedirect?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(redirectUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentRedirect> = PaymentRedirectCreator()
    }
}
