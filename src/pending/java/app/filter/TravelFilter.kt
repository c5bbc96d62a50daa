package app.filter

import app.search.filter3.ArrivalDateFilter
import app.search.filter3.ArrivalTimeFilter
import app.search.filter3.ArrivalsFilter
import app.search.filter3.AirlineFilter
import app.search.filter3.DepartureDateFilter
import app.search.filter3.DepartureTimeFilter
import app.search.filter3.DeparturesFilter
import app.search.filter3.TrainFilter
import app.search.filter3.TransfersCountFilter
import app.search.filter3.TravelTimeFilter
import app.variants.TripFiltersImpl
import search.model.SearchData

/**
 * Maps each field of a TripFiltersImpl through its own filter and exposes the filters via
 * SearchData. In criteria only travelTime depends on this instance: a maxDuration of 600 gives the
 * inclusive range 0..600.
 */
class TravelFilter(
    private val airlineCarriers: AllowedAirlineFilter,
    private val trains: TransportCodeFilter,
    private val arrivals: NonEmptyCodeFilter,
    private val departures: NonEmptyCodeSetFilter,
    val arrivalTime: DayMinuteBounds,
    val departureTime: DayMinuteWindow,
    private val travelTime: DurationLimit,
    val transferCount: TransferLimit,
    private val arrivalDate: DateRange,
    private val departureDate: DateSpan,
) : SearchData{
    // Filters that leave every trip in: empty lists, full time ranges, no limits
    val criteria = TripFiltersImpl(
    airline = AirlineFilter(emptyList()),
    arrivals = ArrivalsFilter(emptyList()),
    arrivalTime = ArrivalTimeFilter(timeInterval = IntRange(DayMinuteBounds.dayStart,DayMinuteBounds.dayEnd)),
    departures = DeparturesFilter(emptyList()),
    departureTime = DepartureTimeFilter(timeInterval = IntRange(DayMinuteWindow.windowStart,DayMinuteWindow.windowEnd)),
    travelTime = TravelTimeFilter(IntRange(0,travelTime.maxDuration)),
    transfersCountFilter = TransfersCountFilter(null),
    trainFilter = TrainFilter(emptyList()),
    arrivalDate = ArrivalDateFilter(null,null),
    departureDate = DepartureDateFilter(null,null)
    )

    /**
     * Builds a new TripFiltersImpl rather than changing target. Each field passes through exactly
     * one of the held filters.
     */
    fun transform(target: TripFiltersImpl):TripFiltersImpl{
        return TripFiltersImpl(
            airline = airlineCarriers.filterAirlines(target.airline),
            trainFilter = trains.filterTransports(target.trainFilter),
            arrivals = arrivals.filterCodes(target.arrivals),
            arrivalTime = arrivalTime.clampToDay(target.arrivalTime),
            departures = departures.filterCodeSet(target.departures),
            departureTime = departureTime.clampToWindow(target.departureTime),
            travelTime = travelTime.clampDuration(target.travelTime),
            transfersCountFilter = transferCount.limitTransfers(target.transfersCountFilter),
            arrivalDate = arrivalDate.clampToRange(target.arrivalDate),
            departureDate = departureDate.clampToSpan(target.departureDate)
        )
    }

    /**
     * These getters return the held filter instances themselves, so callers share them with
     * transform.
     */
    override fun getCityCodes(): NonEmptyCodeFilter = arrivals

    override fun getTags(): TransportCodeFilter  = trains

    override fun getPortCodes(): NonEmptyCodeSetFilter  = departures

    override fun getPeriod(): DateRange  = arrivalDate

    override fun getWindow(): DateSpan  = departureDate

    override fun getCount(): DurationLimit  = travelTime

    override fun getCarrierCodes(): AllowedAirlineFilter  = airlineCarriers
}
