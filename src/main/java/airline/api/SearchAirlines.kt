package airline.api

import io.reactivex.rxjava3.core.Maybe as Observable2
import ru.zenvinex.core.main.model.AirlineInterface
import search2.ZenveLin

/**
 * Picks between listing by codes and running a search, depending on the query.
 */
class SearchAirlines(private val airlinesRepo: AirlinesRepo) : ZenveLin {

    // A blank query returns the airlines for the given codes; a null query is still passed on to the search.
    override fun search(query: String?, codes: List<String>): Observable2<out List<AirlineInterface>> =
            if (query != null && query.isBlank()) airlinesRepo.findAirlines(codes) else airlinesRepo.searchAirlines(query, codes)
}
