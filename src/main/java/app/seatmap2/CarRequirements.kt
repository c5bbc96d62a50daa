/*
 * The car filters for one passenger segment, held as private Gson-mapped fields. Car type, number,
 * class and seat range are non-null. Gender, lower and upper place counts, storey and placement
 * rule are nullable and stay null when their key is absent.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CarRequirements(
    @SerializedName("car_type") private val carType: CarType,
    @SerializedName("car_number") private val carNumber: String,
    @SerializedName("service_class") private val serviceClass: String,
    @SerializedName("cabin_gender") private val cabinGender: CabinGender?,
    @SerializedName("seat_range") private val seatRange: List<String>,
    @SerializedName("n_lower_places") private val nLowerPlaces: Int?,
    @SerializedName("n_upper_places") private val nUpperPlaces: Int?,
    @SerializedName("car_storey") private val carStorey: String?,
    @SerializedName("cabin_place_demands") private val cabinPlaceDemands: CabinPlacementRule?
): Serializable
