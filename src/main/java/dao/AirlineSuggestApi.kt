package dao

import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.suggests.android.data.model.AirlineEntity

interface AirlineSuggestApi {
    /**
     * The single lookup completes empty when no airline has the code.
     */
    fun getAirlineByCode(code: String): Maybe<AirlineEntity>
    fun getAirlinesByCodes(codes: List<String?>): Maybe<List<AirlineEntity>>
    fun searchAirlines(query: String, codes: List<String>): Maybe<List<AirlineEntity>>
    fun getAllAirlines(): Maybe<List<AirlineEntity>>
}
