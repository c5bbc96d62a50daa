/*
 * Carries an activity's result code and optional Intent through a Parcel. writeToParcel writes the
 * code, then a presence flag, then the Intent. The Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package result

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * A result code and an optional data [Intent] returned from an activity.
 */
@SuppressLint("BanParcelableUsage")
class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The 0/1 flag tells the reader whether Intent bytes follow. Without it, a null data could
        // not be told apart from a written Intent.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    override fun toString(): String = "ActivityResult{resultCode=${resultCodeName(resultCode)}, data=$data}"

    companion object {
        /**
         * Only the two standard codes get names; any other value, such as 5, prints as "5".
         */
        fun resultCodeName(resultCode: Int): String = when (resultCode) {
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            Activity.RESULT_OK -> "RESULT_OK"
            else -> resultCode.toString()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel): ActivityResult {
                return ActivityResult(parcel)
            }

            override fun newArray(size: Int): Array<ActivityResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(parcel: Parcel) : this(
        resultCode = parcel.readInt(),
        data = parcel.readInt().takeIf { it != 0 }?.let { Intent.CREATOR.createFromParcel(parcel) }
    )
}
