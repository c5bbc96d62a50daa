/*
 * Describes the JSON body of a search answer for kotlinx.serialization. It holds a list of
 * variants plus lookup maps keyed by string id for flight segments, transports, carriers, ports,
 * cities and countries. Each variant carries its price, baggage, trips, and subvariants grouped by
 * the trips they cover.
 */
package ru.zenvinex.assistant.data.network.model.message.answer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames
import kotlinx.datetime.Instant

/**
 * Several properties read differently named JSON keys through SerialName. transports also accepts
 * "aircrfats" or "aircrafts" as alternative key names when the Json instance allows alternative
 * names.
 */
@Serializable
class SearchResponse(
	val variants: List<VariantJson>,
	@SerialName("flights")
	val segments: Map<String, TravelSegmentJson>,
	@JsonNames("aircrfats", "aircrafts")
	val transports: Map<String, TransportInfoJson>,
	@SerialName("airlines")
	val carriers: Map<String, CarrierInfoJson>,
	@SerialName("anyports")
	val ports: Map<String, PortInfoJson>,
	val cities: Map<String, CityInfoJson>,
	val countries: Map<String, CountryInfoJson>,
) {

	/**
	 * seatsLeft may be null, while trips and subvariantsBySegments must be present as lists,
	 * possibly empty.
	 */
	@Serializable
	class VariantJson(
		val baggage: BaggageJson,
		val id: String,
		val price: PriceJson,
		@SerialName("seats_left")
		val seatsLeft: Int?,
		@SerialName("segments")
		val trips: List<SegmentJson>,
		@SerialName("subvariants_by_segments")
		val subvariantsBySegments: List<SubvariantsBySegmentsJson>,
	) {
		/**
		 * Nullable properties without defaults are still required keys: an explicit null is
		 * accepted, but a missing key fails decoding unless the Json config sets explicitNulls to
		 * false.
		 */
		@Serializable
		class BaggageJson(
			val count: Int?,
			val weight: Int?,
		)

		/**
		 * Unlike BaggageJson, count here is non-null, so a null count fails decoding.
		 */
		@Serializable
		class HandLuggageJson(
			val weight: Int?,
			val count: Int,
		)

		@Serializable
		class PriceJson(
			val amount: Float,
			val currency: String,
		)

		@Serializable
		class SegmentJson(
			// List of the travel segments within one trip
			@SerialName("flights")
			val segmentIds: List<String>,
		)

		@Serializable
		class SubvariantJson(
			val name: String?,
			@SerialName("total_seats_left")
			val totalSeatsLeft: Int?,
			val price: PriceJson,
			val baggage: BaggageJson,
			@SerialName("hand_luggage")
			val handLuggage: HandLuggageJson,
		)

		/**
		 * Pairs one group of trips with the subvariants offered for that group.
		 */
		@Serializable
		class SubvariantsBySegmentsJson(
			val segments: List<SegmentJson>,
			val subvariants: List<SubvariantJson>,
		)
	}

	/**
	 * Both datetime fields decode into Instant, so each must be an ISO-8601 timestamp string or
	 * decoding throws.
	 */
	@Serializable
	class TravelSegmentJson(
		val arrival: String,
		@SerialName("arrival_datetime")
		val arrivalDatetime: Instant,
		val departure: String,
		@SerialName("departure_datetime")
		val departureDatetime: Instant,
		val duration: Int,
		val equipment: String?,
		@SerialName("marketing_carrier")
		val marketingCarrier: String,
		@SerialName("night_transfer")
		val nightTransfer: Boolean?,
		@SerialName("transfer_duration")
		val transferDuration: Int?,
		val number: String,
		@SerialName("transport_number")
		val transportNumber: String,
		@SerialName("operating_carrier")
		val operatingCarrier: String,
		@SerialName("virtual_connection")
		val virtualConnection: Boolean,
		@SerialName("transit_visa")
		val transitVisa: Boolean?,
		@SerialName("tech_stops")
		val techStops: List<String>?,
		@SerialName("transport_kind")
		val transportKind: VehicleTypeJson?,
		@SerialName("electronic_registration")
		val electronicRegistration: Boolean?,
		@SerialName("initial_station")
		val initialStation: String?,
		@SerialName("final_station")
		val finalStation: String?,
		@SerialName("marketing_carriers")
		val marketingCarriers: List<String>?,
	)
}
