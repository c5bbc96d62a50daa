/*
 * Holds the inputs for a two-way calendar screen: a thereDate, an optional backDate and which of
 * the two starts targeted. It writes them to a Parcel one field at a time, and CREATOR reads them
 * back in the same order.
 */
package calendar.args

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.screen.Screen
import app.search.query.DateSelection
import app.search.query.SearchQuery
import rail.routing.LocationCode
import ru.zenvinex.core.main.model.TripIndex

@SuppressLint("ParcelCreator")
data class TwoWayCalendarArgs(
    override val departure: LocationCode,
    override val arrival: LocationCode?,
    override val source: Screen,
    override val currentSearchQuery: SearchQuery?,
    override val isCompositeTrip: Boolean,
    override val isLpcEnabled: Boolean = true,
    val thereDate: DateSelection,
    val backDate: DateSelection?,
    val initialTargetDate: TripDirection = TripDirection.THERE,
) : DayPriceWithDay, Parcelable {

    /**
     * This value is never stored or written to the Parcel. Each read returns a new TripIndex(0),
     * so it comes out the same after restoring without being saved.
     */
    override val tripIndex: TripIndex
        get() = TripIndex(0)

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0, and Screen and TripDirection as their constant names, so
     * both the field order and the constant names must stay in step with createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(departure)
        dest.writeSerializable(arrival)
        dest.writeString(source.name)
        dest.writeSerializable(currentSearchQuery)
        dest.writeInt(if (isCompositeTrip) 1 else 0)
        dest.writeInt(if (isLpcEnabled) 1 else 0)
        dest.writeSerializable(thereDate)
        dest.writeSerializable(backDate)
        dest.writeString(initialTargetDate.name)
    }

    companion object CREATOR : Parcelable.Creator<TwoWayCalendarArgs> {
        override fun createFromParcel(parcel: Parcel): TwoWayCalendarArgs =
            TwoWayCalendarArgs(
                departure = parcel.readSerializable() as LocationCode,
                arrival = parcel.readSerializable() as LocationCode?,
                source = Screen.valueOf(parcel.readString()!!),
                currentSearchQuery = parcel.readSerializable() as SearchQuery?,
                isCompositeTrip = parcel.readInt() != 0,
                isLpcEnabled = parcel.readInt() != 0,
                thereDate = parcel.readSerializable() as DateSelection,
                backDate = parcel.readSerializable() as DateSelection?,
                initialTargetDate = TripDirection.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<TwoWayCalendarArgs?> = arrayOfNulls(size)
    }
}
