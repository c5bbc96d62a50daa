/*
 * Suspend contract for loading map prices. Each call returns either a PriceMapException or a
 * result that may be null.
 */
package pricemap.domain

import fare.FareType
import result.Result
import pricemap.MapPoints
import pricemap.MapSearchParams
import pricemap.PriceMap
import pricemap.PriceSearchRequest
import ru.zenvinex.pricemap.domain.PriceMapException

interface PriceMapRepository {
    /**
     * A null success value means no map, which callers must handle apart from an error.
     */
    suspend fun getPriceMap(
        request: MapSearchParams,
        agentName: String,
        currency: String,
        language: String,
        filters: Set<FareType>,
    ): Result<PriceMapException, PriceMap?>

    /**
     * Takes getPriceMap's inputs plus a countries list and returns MapPoints.
     */
    suspend fun getPriceMapForCountries(
        request: PriceSearchRequest,
        agentName: String,
        currency: String,
        language: String,
        countries: List<String>,
        filters: Set<FareType>,
    ): Result<PriceMapException, MapPoints?>
}
