/*
 * Carries one selected SingleDate through a Parcel by writing it as a Serializable and casting it
 * back to SingleDate on read.
 */
package calendar.args

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.search.query.SingleDate

@SuppressLint("ParcelCreator")
class SingleDateArgs(
    val selectedDate: SingleDate,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(selectedDate)
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Parcel restoration
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<SingleDateArgs> {
        override fun createFromParcel(parcel: Parcel): SingleDateArgs =
            SingleDateArgs(
                selectedDate = parcel.readSerializable() as SingleDate,
            )

        override fun newArray(size: Int): Array<SingleDateArgs?> = arrayOfNulls(size)
    }
}
