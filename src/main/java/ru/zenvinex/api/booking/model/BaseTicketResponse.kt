/*
 * Holds a booking response deserialized by Gson, with the itinerary, fare warnings, vehicles per
 * record, trip metric and account data, and derives booking facts from them. Flags such as smart
 * split, charter, round trip and the flight type are computed from the segment list, tripMetric
 * and fareWarnings. City, airline and station lookups go through the code tables returned by
 * getCodes(), and are empty or null when those tables are absent. The smart split answer is cached
 * in a transient field after the first call.
 */
package ru.zenvinex.api.booking.model

import app.booking.view.BookingServices
import app.booking.view.FullBooking
import app.locale.codes.CurrencyCode
import app.locale2.DateUtils
import app.model.TransportMode
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import ru.zenvinex.api.booking.model.payment.PaymentTypesOption
import ru.zenvinex.api.booking.model.prebooking.AcceptableDocument
import ru.zenvinex.api.booking.model.prebooking.OnlineRegistration
import ru.zenvinex.api.booking.model.prebooking.QuoteDetailsJson
import ru.zenvinex.api.booking.model.promocode.PromoCodeJson
import ru.zenvinex.api.booking.model.search.FlightType
import ru.zenvinex.api.booking.model.search.SearchRequest
import ru.zenvinex.api.booking.model.searchfare.FareVariantJson
import ru.zenvinex.api.booking.model.steptwo.CoverageJson
import ru.zenvinex.api.booking.model.steptwo.Details
import ru.zenvinex.api.booking.model.steptwo.GuaranteeJson
import ru.zenvinex.api.booking.model.steptwo.InsuranceJson
import ru.zenvinex.api.booking.model.steptwo.Notify
import ru.zenvinex.api.booking.model.steptwo.PaymentWithCardJson
import ru.zenvinex.api.booking.model.steptwo.Refund
import ru.zenvinex.api.remote.models.vip.VipStatusSuggestionJson
import ru.zenvinex.core.main.model.BookingAction
import ru.zenvinex.core.main.model.TransportStation

open class BaseTicketResponse(
    @SerializedName("promo_code") override val promoCodeJson: PromoCodeJson? = null
) : BaseHttpResponse(), FullBooking, Charter, SpecialFare, BookingServices, Serializable {

    override val currencyRate = 1.0

    @SerializedName("itinerary")
    override val bookingSegmentList = mutableListOf<BookingSegmentJson>()

    @SerializedName("external_flight")
    open val isExternalFlight: Boolean = true

    @SerializedName("already_reserved")
    var isAlreadyReserved = false

    @SerializedName("fixed_passengers")
    var isFixedPassengers = false

    @SerializedName("available_document_types")
    open var acceptableDocument: AcceptableDocument? = null

    @SerializedName("available_payment_types")
    open var availablePayments: List<String>? = null

    @SerializedName("record_vehicles")
    var recordVehicleJson: List<RecordVehicleJson>? = null

    var markup: Int = 0

    @SerializedName("bonus_ticket_reward_allowed")
    override var isBonusTicketRewardAllowed = false

    @SerializedName("bonus_usage_allowed")
    open var isBonusUsageAllowed = false

    @SerializedName("record_quote_details")
    override var quoteDetailsJsonList: List<List<QuoteDetailsJson>>? = null

    @SerializedName("fare_variants")
    override var searchFareVariants: List<List<FareVariantJson?>?>? = null

    override var action: String? = null
    var allianceAirlines: List<String>? = null
    open var ancOrderToken: String? = null
    var baggages: List<String>? = null
    @SerializedName("flight_change_coverage") override var coverage: CoverageJson? = null
    var details: Details? = null
    var notify: Notify? = null
    var fareWarnings: List<String>? = null
    override var guarantee: GuaranteeJson? = null
    override var insurance: InsuranceJson? = null
    open var paymentTypesOptions: Map<String, PaymentTypesOption>? = null
    var payment: PaymentWithCardJson? = null
    var platingCarrier: String? = null
    override var refund: Refund? = null
    override var token: String? = null

    @SerializedName("booking_expires_at") var bookingExpireTime: String? = null
    @SerializedName("invoice_frozen") open var isInvoiceFrozen: Boolean = false
    @SerializedName("lang") override var languageCode: String? = null
    @SerializedName("airline_booking") open var isAirlineBooking: Boolean? = null
    @SerializedName("country") override var countryCode: String? = null
    /**
     * Typed as Any so that a non-string JSON value still deserializes. currency falls back to
     * "RUB" for a null or non-string value, while currencyCode casts directly and needs a String.
     */
    @SerializedName("currency") var responseCurrency: Any? = null
    @SerializedName("abroad") open var isAbroad: Boolean = false
    @SerializedName("online_reg") override var onlineRegistration: OnlineRegistration? = null
    @SerializedName("time_changed") var timeChanged: Boolean = false
    @SerializedName("no_reserving") open var isNoReserving = false

    var issuedAt: String? = null
    override var orderNumber: String? = null
    /**
     * Filled by Gson under its own field name because it has no SerializedName, and read only
     * through isFirstOrder.
     */
    private var firstOrder = false
    var account: Account? = null
    override var tripMetric: List<Int>? = null
    override var vipStatus: VipStatusSuggestionJson? = null

    // PRIVATE HELPERS ----------------------------------------------------------------------------
    private fun getDirectionCity(code: String): City? = getCodes().airportsJson[code]?.city
        ?: getCodes().railwayStationsJson[code]?.city
        ?: getCodes().busStationsJson[code]?.city
        ?: cities?.get(code)

    @Transient
    var hasDifferentRecordIndexInOneTrip: Boolean? = null

    /**
     * tripMetric gives the segment count of each trip, and consecutive slices of
     * bookingSegmentList are checked in that order. Any slice whose segments carry more than one
     * recordIndex makes the answer true. For example, metric [2,1] with record indexes [0,1,1]
     * gives a first slice [0,1], so the result is true; metric [2,2] with [0,0,1,1] gives false. A
     * null metric yields false, and every outcome is stored in the cache.
     */
    private fun hasDifferentRecordIndexInOneTrip(): Boolean {
        hasDifferentRecordIndexInOneTrip?.let { return it }

        if (bookingSegmentList.size == 1) return false.also { hasDifferentRecordIndexInOneTrip = it }

        tripMetric?.let { map ->
            var startIndex = 0
            var endIndex = 0

            map.forEach {
                it.let {
                    endIndex += it
                    // A one-segment trip cannot mix records, so it is not sliced.
                    if (it != 1) {
                        val bookTrip = bookingSegmentList.subList(startIndex, endIndex)
                        val recordIndex = bookTrip.first().recordIndex
                        if (bookTrip.any { segment -> segment.recordIndex != recordIndex }) {
                            hasDifferentRecordIndexInOneTrip = true
                            return true
                        }
                    }
                    // This advances past every trip, including the skipped one-segment ones, so
                    // later slices stay aligned.
                    startIndex = endIndex
                }
            }
        }

        return false.also { hasDifferentRecordIndexInOneTrip = it }
    }

    // DATA CLASSES-------------------------------------------------------------------------------
    data class Account(
        val status: String? = null,
        @SerializedName("new_account")
        val isNew: Boolean? = null
    ) : Serializable

    /**
     * The three maps are merged with plus, so for a duplicate key a bus station overrides a
     * railway station, which overrides an airport. getDirectionCity checks them in the opposite
     * order.
     */
    private fun mapTransportStations(codes: Codes): Map<String, TransportStation> =
        codes.airportsJson.map { (key, value) ->
            key to TransportStation.airport(
                value.airportFullName.orEmpty(),
                value.city?.cityName.orEmpty()
            )
        }.toMap().plus(codes.railwayStationsJson.map { (key, value) ->
            key to TransportStation.rzdStation(
                value.stationName.orEmpty(),
                value.city.cityName.orEmpty()
            )
        }.toMap()).plus(codes.busStationsJson.map { (key, value) ->
            key to TransportStation.busStation(
                value.busStationName.orEmpty(),
                value.city.cityName.orEmpty()
            )
        })

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    val isBooked get() = accountStatus == "booked"

    /**
     * Cancellation is reported from either the account status or the action.
     */
    val isCancelled get() = accountStatus == "canceled" || action == "canceled"

    override val isCompleted get() = action == BookingAction.COMPLETED.key

    val isPostprocessing get() = action == BookingAction.POSTPROCESSING.key

    override val isFirstOrder: Boolean get() = firstOrder

    /**
     * When codes are missing, a fresh empty map is returned on each access, so entries put into it
     * are not kept.
     */
    override val airlines: HashMap<String, AirlineJson> get() = getCodes()?.airlines ?: HashMap<String, AirlineJson>()

    val aircrafts: HashMap<String, String>? get() = getCodes()?.aircrafts

    val cities: HashMap<String, City>? get() = getCodes()?.cities

    open fun getSearch(): SearchRequest? = searchRequest

    /**
     * Falls back to the search locale; if neither value is present, !! throws a
     * NullPointerException. getSuitableCountryCode below follows the same rule.
     */
    override val suitableLanguageCode: String get() = languageCode ?: getSearch()?.options?.locale!!

    open fun getSuitableCountryCode(): String = countryCode ?: getSearch()?.options?.country!!

    val cabinType: String get() = searchRequest.options.cabinClass

    /**
     * Reads the first segment, so it throws on an empty itinerary.
     */
    open val toDepartureTime: Date? get() = bookingSegmentList[0].departureDateTime

    /**
     * A date is returned only when there are at least two trips and the last arrival's city name
     * equals the departure city name. The return trip starts at index trips[0]; for example,
     * metric [2,2] over four segments gives segment 2's departure time.
     */
    override val backDepartureTime: Date? get() {
        val trips = tripMetric ?: return null
        if (trips.size <= 1) return null
        val destination = bookingSegmentList.last().arrivalAirportCode
        return transportStations?.get(destination)?.cityName?.let { backCityName ->
            getDepartureCity()?.cityName?.let { forthCityName ->
                val secondTripIndex = trips[0]
                if (backCityName == forthCityName && secondTripIndex < bookingSegmentList.size) {
                    bookingSegmentList[secondTripIndex].departureDateTime
                } else {
                    null
                }
            }
        }
    }

    /**
     * An empty alliance list yields only the plating carrier. A null list goes to the else branch
     * and yields an empty map. Codes that are not in airlines are dropped.
     */
    fun getAvailableAirlines(): HashMap<String, AirlineJson> = HashMap<String, AirlineJson>().apply {
        if (allianceAirlines?.size == 0) {
            platingCarrier?.let { carrier ->
                airlines[carrier]?.let { put(carrier, it) }
            }
        } else {
            allianceAirlines?.let { codes ->
                for (airlineCode in codes) {
                    airlines[airlineCode]?.let { put(airlineCode, it) }
                }
            }
        }
    }

    // Charter
    override fun isCharter() = fareWarnings?.contains("charter") ?: false

    // SpecialFare
    override fun isSpecialFare() = fareWarnings?.contains("special_fare") ?: false

    /**
     * The order sets precedence: a smart split fare that also carries a charter warning is
     * reported as SMART_SPLIT.
     */
    open fun getFlightType(): FlightType = when {
        isSmartSplit() -> FlightType.SMART_SPLIT
        isCharter() -> FlightType.CHARTER
        isSpecialFare() -> FlightType.SPECIAL_FARE
        else -> FlightType.REGULAR
    }

    override fun isSmartSplit() = hasDifferentRecordIndexInOneTrip()
    /**
     * This needs at least one train record and at least one plane record.
     */
    fun isSmartSplitAviaRailway() = isSmartSplit() &&
            (transportModes?.containsValue(TransportMode.TRAIN) ?: false) &&
            (transportModes?.containsValue(TransportMode.AIRPLANE) ?: false)

    /**
     * An empty vehicle list gives true because all() holds on an empty map. A null list gives
     * false.
     */
    fun isOnlyAvia() = transportModes?.all { (_, transportMode) ->
        transportMode == TransportMode.AIRPLANE
    } ?: false

    // Transport mode of each record, keyed by record index
    val transportModes: Map<Int, TransportMode>?
        get() = recordVehicleJson?.mapNotNull { vehicle ->
            when (vehicle.type) {
                // With duplicate record indexes, toMap keeps the last vehicle's mode.
                VehicleJson.TRAIN -> vehicle.recordIndex to TransportMode.TRAIN
                VehicleJson.PLANE -> vehicle.recordIndex to TransportMode.AIRPLANE
            }
        }?.toMap()

    /**
     * The offset pattern is tried first, and the literal 'Z' pattern only when it yields null. If
     * both fail, the result is null.
     */
    override val bookingExpirationDate: Date? get() {
        return bookingExpireTime?.let {
            DateUtils.parseOrNull(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")  // 2015-09-10T18:59:00+03:00
        } ?: bookingExpireTime?.let {
            DateUtils.parseOrNull(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")   // 2015-09-10T18:59:00Z
        }
    }

    override val currency: String get() = responseCurrency as? String ?: "RUB"
    override fun tag() = tag.orEmpty()
    override fun agent() = agent.orEmpty()
    val currencyCode: CurrencyCode get() = CurrencyCode(responseCurrency as String)

    /**
     * A round trip is decided only by isSameCityRoute.
     */
    override val isRoundTrip: Boolean
        get() = isSameCityRoute

    val accountStatus: String?
        get() = account?.status

    val isNewAccount: Boolean
        get() = account?.isNew ?: false

    /**
     * This is the first segment's station code, which getDirectionCity resolves to a city, and it
     * throws on an empty itinerary.
     */
    val departureCityCode: String
        get() = bookingSegmentList[0].departureAirportCode

    val arrivalCityCode: String
        get() {
            // For a round trip the arrival is the last segment of the first trip. Metric [3,2]
            // gives index 2. Without a metric, the last segment with tripIndex 0 is used, which
            // throws NoSuchElementException if there is none.
            val arrivalSegment =
                if (isRoundTrip) {
                    tripMetric?.let { metric ->
                        val segmentIndex = metric.first() - 1
                        // A first trip of zero segments would give index -1, so check throws
                        // IllegalStateException.
                        check(segmentIndex >= 0) { "segmentIndex не может быть меньше 0" }
                        bookingSegmentList[segmentIndex]
                    } ?: bookingSegmentList.last { bookingSegment -> bookingSegment.tripIndex == 0 }
                } else {
                    bookingSegmentList.last()
                }

            return arrivalSegment.arrivalAirportCode
        }

    /**
     * Any exception from an empty itinerary or a failed check is turned into null. getArrivalCity
     * below does the same.
     */
    open fun getDepartureCity(): City? {
        return try {
            getDirectionCity(departureCityCode)
        } catch (ignored: Exception) {
            null
        }
    }

    open fun getArrivalCity(): City? {
        return try {
            getDirectionCity(arrivalCityCode)
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * The merged map is rebuilt on every access, and it is null when there are no codes.
     */
    override val transportStations: Map<String, TransportStation>? get() {
        return getCodes()?.let(::mapTransportStations)
    }
}
