/*
 * Groups every search filter behind one interface, each filter typed by a small group interface.
 * The getters after the abstract properties hold no state of their own: each one returns one of
 * those properties unchanged.
 */
package filters

import search.model.SearchData

interface SearchFilters {

    val route: DetailGroup

    val timeWindow: CodeCollection

    val returnRoute: DetailGroup

    val airlines: AllowedGroup

    val segments: List<SearchData>

    val passengers: Bounds

    val cabin: ExcludedGroup

    val prices: Limits

    val baggage: StopGroup

    val fareRules: TagGroup

    val policy: TransferOptions

    /** The same filters under the names that the filter screen's builder reads. */
    val tripSpaces: List<SearchData> get() = segments
    /**
     * Both modes and transportOptions return baggage, so the two names always give the same group.
     */
    val modes: StopGroup get() = baggage
    val transportOptions: StopGroup get() = baggage
    val limits: Limits get() = prices
    /**
     * travelTimeLimits returns the passengers bounds, so both names read the same min and max.
     */
    val travelTimeLimits: Bounds get() = passengers
    val cities: AllowedGroup get() = airlines
    val carriers: CodeCollection get() = timeWindow
    val departureAirports: TagGroup get() = fareRules
    val arrivalAirports: ExcludedGroup get() = cabin

}
