/*
 * One passenger's seat choice on one segment, found by segmentIndex and passengerIndex, with a
 * preferred tariff category and a refundable flag. The optional parameters default to null, so
 * Kotlin callers pass only the filters they need.
 */
package app.seatmap2

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import fare.groups.PassengerCategory

/**
 * cabinGender is a plain String here, while CarRequirements uses the CabinGender enum, so any text
 * is passed through unchecked. If Gson builds this by reflection, the defaults are skipped; absent
 * keys still end up null, and refundable ends up false.
 */
class PassengerPlaceChoice (
    @SerializedName("segment_index") val segmentIndex: Int,
    @SerializedName("passenger_index") val passengerIndex: Int,
    @SerializedName("preferred_tariff_type") val preferredTariffType: PassengerCategory?,
    @SerializedName("refundable") private val refundable: Boolean,
    // optional params
    @SerializedName("adult_passenger_index") private val adultPassengerIndex: Int? = null,
    @SerializedName("car_place_type") private val carPlaceType: CarPlaceType? = null,
    @SerializedName("service_class") private val serviceClass: String? = null,
    @SerializedName("car_number") private val carNumber: String? = null,
    @SerializedName("car_type") private val carType: CarType? = null,
    @SerializedName("seat_number") private val seatNumber: String? = null,
    @SerializedName("seat_range") private val seatRange: List<String>? = null,
    @SerializedName("place_reservation_type") private val placeReservationType: PlaceReservationType? = null,
    @SerializedName("cabin_gender") private val cabinGender: String? = null,
): Serializable
