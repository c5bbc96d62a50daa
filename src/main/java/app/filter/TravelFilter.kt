/*
 * Turns ten per-field filter objects into trip filter criteria. criteria is a TripFiltersImpl
 * whose filters leave every trip in, and transform rebuilds a given TripFiltersImpl by running
 * each of its fields through the matching held filter. transform reads target field by field and
 * returns a new object without assigning to target. The SearchData overrides return seven of the
 * held filters themselves, so callers reach the same instances that transform uses.
 */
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
 * The three filters that no SearchData getter returns (arrivalTime, departureTime and
 * transferCount) are public vals instead. In criteria the travel time range runs from 0 up to
 * travelTime.getCount(), so it depends on this constructor argument, while both time-of-day ranges
 * come from the DayMinuteBounds and DayMinuteWindow constants.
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
    airlineFilter = AirlineFilter(emptySet()),
    arrivalsFilter = ArrivalsFilter(emptySet()),
    arrivalTimeFilter = ArrivalTimeFilter(durationRange = IntRange(DayMinuteBounds.dayStart,DayMinuteBounds.dayEnd)),
    departuresFilter = DeparturesFilter(emptySet()),
    departureTimeFilter = DepartureTimeFilter(durationRange = IntRange(DayMinuteWindow.windowStart,DayMinuteWindow.windowEnd)),
    travelTimeFilter = TravelTimeFilter(IntRange(0,travelTime.getCount())),
    transfersCountFilter = TransfersCountFilter(null),
    trainFilter = TrainFilter(emptySet()),
    arrivalDateFilter = ArrivalDateFilter(null,null),
    departureDateFilter = DepartureDateFilter(null,null)
    )

    /**
     * Each held filter sees only its own field of target, for example departureTime gets only
     * target.departureTime. A change to one filter class therefore alters just that field of the
     * result.
     */
    fun transform(target: TripFiltersImpl):TripFiltersImpl{
        return TripFiltersImpl(
            airlineFilter = airlineCarriers.filterAirlines(target.airline),
            trainFilter = trains.filterTransports(target.trainFilter),
            arrivalsFilter = arrivals.filterCodes(target.arrivals),
            arrivalTimeFilter = arrivalTime.clampToDay(target.arrivalTime),
            departuresFilter = departures.filterCodeSet(target.departures),
            departureTimeFilter = departureTime.clampToWindow(target.departureTime),
            travelTimeFilter = travelTime.clampDuration(target.travelTime),
            transfersCountFilter = transferCount.limitTransfers(target.transfersCountFilter),
            arrivalDateFilter = arrivalDate.clampToRange(target.arrivalDate),
            departureDateFilter = departureDate.clampToSpan(target.departureDate)
        )
    }

    /**
     * The getters pair SearchData names with the held filters as they stand: getCityCodes gives
     * arrivals and getCount gives the travelTime DurationLimit.
     */
    override fun getCityCodes(): NonEmptyCodeFilter = arrivals

    override fun getTags(): TransportCodeFilter  = trains

    override fun getPortCodes(): NonEmptyCodeSetFilter  = departures

    override fun getPeriod(): DateRange  = arrivalDate

    override fun getWindow(): DateSpan  = departureDate

    override fun getCount(): DurationLimit  = travelTime

    override fun getCarrierCodes(): AllowedAirlineFilter  = airlineCarriers
}
