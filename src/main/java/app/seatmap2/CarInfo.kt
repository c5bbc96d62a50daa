/*
 * One car in the seat data, tying it to a segment and a record through segment_index and
 * record_index. Gson maps each property by its SerializedName key, so a property can be renamed
 * without changing the JSON. When Gson builds it by reflection it skips this constructor, so a
 * missing key leaves a non-null String as null and an Int as 0.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarInfo (
    @SerializedName("car_number") val carNumber: String,
    @SerializedName("services") val services: List<CarService>,
    @SerializedName("segment_index") private val segmentIndex: Int,
    @SerializedName("record_index") private val recordIndex: Int,
    @SerializedName("service_class") val serviceClass: String,
    @SerializedName("carrier_name") val carrierName: String,
    @SerializedName("has_electronic_registration") private val hasElectronicRegistration: Boolean,
    @SerializedName("is_bedding_selection_possible") val isBeddingSelectionPossible: Boolean
): Serializable
