/*
 * Holds two nullable passenger lists that Gson fills from the "standard" and "by_demand" keys;
 * byDemand is readable only inside the class.
 */
package fare.groups

import app.seatmap2.PassengerPlaceChoice
import app.seatmap2.PassengerSegment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TariffGroups(
    @SerializedName("standard")
    val standard: List<PassengerPlaceChoice>?,
    @SerializedName("by_demand")
    private val byDemand: List<PassengerSegment>?,
) : Serializable
