package app.search.router

import pricemap.MapSearchParams
import pricemap.PriceMap
import result.Result
import ru.zenvinex.pricemap.domain.PriceMapException

/**
 * The price map's store: the cheapest destinations of the search form's trip inside the map's
 * visible area, asked for in the user's currency and language under the app's agent name.
 */
interface SearchFormRouter {

    suspend fun loadPriceMap(params: MapSearchParams): Result<PriceMapException, PriceMap?>
}
