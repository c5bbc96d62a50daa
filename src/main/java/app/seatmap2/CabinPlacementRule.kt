/*
 * Placement rules for a group of passengers in a cabin, matched by Gson through these snake_case
 * strings.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName

enum class CabinPlacementRule {
    @SerializedName("in_one_cabin")
    IN_ONE_CABIN,
    @SerializedName("no_side_places")
    NO_SIDE_PLACES,
    @SerializedName("in_one_compartment")
    IN_ONE_COMPARTMENT
}
