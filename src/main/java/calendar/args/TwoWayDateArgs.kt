/*
 * Carries a thereDate and an optional backDate through a Parcel by writing both as Serializable
 * and reading them back in the same order. Both have the same type, so swapping the order on only
 * one side would exchange the two dates with no error.
 */
package calendar.args

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.search.query.DateSelection

@SuppressLint("ParcelCreator")
class TwoWayDateArgs(
    val thereDate: DateSelection,
    val backDate: DateSelection?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(thereDate)
        dest.writeSerializable(backDate)
    }

    companion object CREATOR : Parcelable.Creator<TwoWayDateArgs> {
        override fun createFromParcel(parcel: Parcel): TwoWayDateArgs =
            TwoWayDateArgs(
                thereDate = parcel.readSerializable() as DateSelection,
                backDate = parcel.readSerializable() as DateSelection?,
            )

        override fun newArray(size: Int): Array<TwoWayDateArgs?> = arrayOfNulls(size)
    }
}
