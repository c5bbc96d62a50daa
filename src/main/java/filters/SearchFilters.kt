package filters

import search.model.SearchData

/**
 * Groups every filter of a search, one property per filter kind.
 */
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

}
