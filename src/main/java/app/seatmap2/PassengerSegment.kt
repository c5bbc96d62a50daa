/*
 * Groups the place choices of several passengers on one segment index with the car requirements
 * they share, under snake_case JSON keys.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PassengerSegment(
    @SerializedName("segment_index") private val segmentIndex: Int,
    @SerializedName("passengers") private val passengers: Collection<PassengerPlaceChoice>,
    @SerializedName("requirements") private val requirements: CarRequirements
): Serializable
