/*
 * Gson-mapped shape of a search reply. Variants carry price, baggage, seat count, trips and
 * subvariants, and each trip lists segment ids as strings. Segments, transports, carriers, ports,
 * cities and countries arrive as string-keyed maps. Several Kotlin property names differ from
 * their JSON keys through SerializedName.
 */
package ru.zenvinex.search.internal.data.network.model

import com.google.gson.annotations.SerializedName
import ru.zenvinex.assistant.data.network.model.message.answer.PortInfoJson
import ru.zenvinex.assistant.data.network.model.message.answer.TransportInfoJson
import ru.zenvinex.assistant.data.network.model.message.answer.VehicleTypeJson
import org.joda.time.DateTime

/**
 * Gson reads the transports map from either "aircrfats" or "aircrafts" and writes it back under
 * "aircrfats". Gson ignores Kotlin nullability, so a missing key can leave a non-null property
 * such as advertisements null at runtime.
 */
data class SearchResponse(
    val variants: List<VariantJson>,
    @SerializedName("flights") val segments: Map<String, TravelSegmentJson>,
    @SerializedName(
        value = "aircrfats",
        alternate = ["aircrafts"]
    ) val transports: Map<String, TransportInfoJson>,
    @SerializedName("airlines") val carriers: Map<String, CarrierInfoJson>,
    @SerializedName("anyports") val ports: Map<String, PortInfoJson>,
    val cities: Map<String, CityInfoJson>,
    val countries: Map<String, CountryInfoJson>,
    val advertisements: List<AdvertisementsJson>,
) {
    /**
     * The JSON key "segments" fills trips. A null seatsLeft means the reply gave no seat count.
     */
    data class VariantJson(
        val baggage: BaggageJson,
        val id: String,
        val price: PriceJson,
        val seatsLeft: Int?,
        @SerializedName("segments") val trips: List<SegmentJson>,
        val subvariantsBySegments: List<SubvariantsBySegmentsJson>,
    ) {
        data class BaggageJson(
            val count: Int?,
            val weight: Int?,
        )

        /**
         * When the key is missing, count reads as 0 under Gson, whereas weight becomes null.
         */
        data class HandLuggageJson(
            val weight: Int?,
            val count: Int,
        )

        data class PriceJson(
            val amount: Float,
            val currency: String,
        )

        /**
         * Ids are read from the JSON key "flights".
         */
        data class SegmentJson(
            @SerializedName("flights") val segmentIds: List<String>,
        )

        data class SubvariantJson(
            val name: String?,
            val totalSeatsLeft: Int?,
            val price: PriceJson,
            val baggage: BaggageJson,
            val handLuggage: HandLuggageJson,
        )

        /**
         * Groups subvariants under the list of segments they share.
         */
        data class SubvariantsBySegmentsJson(
            val segments: List<SegmentJson>,
            val subvariants: List<SubvariantJson>,
        )
    }

    /**
     * Fields declared nullable are the ones the reply may omit. Fields declared non-null still
     * become null or zero under Gson when their keys are missing.
     */
    data class TravelSegmentJson(
        val arrival: String,
        val arrivalDatetime: DateTime,
        val departure: String,
        val departureDatetime: DateTime,
        val duration: Int,
        val equipment: String?,
        val marketingCarrier: String,
        val nightTransfer: Boolean?,
        val transferDuration: Int?,
        val number: String,
        val transportNumber: String,
        val operatingCarrier: String,
        val virtualConnection: Boolean,
        val transitVisa: Boolean?,
        val techStops: List<String>?,
        val transportKind: VehicleTypeJson?,
        val electronicRegistration: Boolean?,
        val initialStation: String?,
        val finalStation: String?,
        val marketingCarriers: List<String>?,
    )
}
