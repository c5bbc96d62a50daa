/*
 * Holds the inputs for a single-date calendar screen and writes them to a Parcel one field at a
 * time. CREATOR rebuilds the object by reading those fields back in the same order. A Parcel
 * stores no field names, so writeToParcel and createFromParcel must always change together.
 */
package calendar.args

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.screen.Screen
import app.search.query.SearchQuery
import app.search.query.SingleDate
import org.joda.time.LocalDate
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.TripIndex

@SuppressLint("ParcelCreator")
data class SingleSelectCalendarArgs(
    override val departure: LocationCode?,
    override val arrival: LocationCode?,
    override val source: Screen,
    override val currentSearchQuery: SearchQuery? = null,
    override val tripIndex: TripIndex,
    override val isCompositeTrip: Boolean,
    override val isLpcEnabled: Boolean = true,
    val startDate: LocalDate,
    val preSelectedDate: SingleDate,
) : DayPriceWithDay, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0, and Screen is written as its constant name, so renaming a
     * Screen constant breaks restoring any parcel already saved with the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(departure)
        dest.writeSerializable(arrival)
        dest.writeString(source.name)
        dest.writeSerializable(currentSearchQuery)
        dest.writeSerializable(tripIndex)
        dest.writeInt(if (isCompositeTrip) 1 else 0)
        dest.writeInt(if (isLpcEnabled) 1 else 0)
        dest.writeSerializable(startDate)
        dest.writeSerializable(preSelectedDate)
    }

    companion object CREATOR : Parcelable.Creator<SingleSelectCalendarArgs> {
        /**
         * Non-null fields are cast without a null check, so a null read for tripIndex, startDate
         * or preSelectedDate throws instead of falling back to a default.
         */
        override fun createFromParcel(parcel: Parcel): SingleSelectCalendarArgs =
            SingleSelectCalendarArgs(
                departure = parcel.readSerializable() as LocationCode?,
                arrival = parcel.readSerializable() as LocationCode?,
                source = Screen.valueOf(parcel.readString()!!),
                currentSearchQuery = parcel.readSerializable() as SearchQuery?,
                tripIndex = parcel.readSerializable() as TripIndex,
                isCompositeTrip = parcel.readInt() != 0,
                isLpcEnabled = parcel.readInt() != 0,
                startDate = parcel.readSerializable() as LocalDate,
                preSelectedDate = parcel.readSerializable() as SingleDate
            )

        override fun newArray(size: Int): Array<SingleSelectCalendarArgs?> = arrayOfNulls(size)
    }
}
