package dao

import qg.j_2
import ru.zenvinex.suggests.android.data.model.AirlineEntity

interface AirlineSuggestApi {
    /**
     * The single lookup may yield a null airline, and search results may contain null entries.
     */
    fun getAirlineByCode(code: String): j_2<AirlineEntity?>
    fun getAirlinesByCodes(codes: List<String?>): j_2<List<AirlineEntity>>
    fun searchAirlines(query: String, codes: List<String>): j_2<List<AirlineEntity?>>
    fun getAllAirlines(): j_2<List<AirlineEntity>>
}
