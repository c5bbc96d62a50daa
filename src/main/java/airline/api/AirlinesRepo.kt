package airline.api

import app.airline.Airline
import app.result.GeneratedMarker
import com.kupi.R
import io.reactivex.rxjava3.core.Maybe as Observable2
import place.AirlineCode
import ru.zenvinex.core.main.model.AirlineInterface

@GeneratedMarker
interface AirlinesRepo {
    interface AirlinesRepoHolder {
        val airlinesRepo: AirlinesRepo
    }

    /**
     * The code may be null; the result still comes back as an Observable2.
     */
    fun findAirline(code: String?): Observable2<Airline>

    fun findAirlines(codes: List<String>): Observable2<List<Airline>>

    fun searchAirlines(query: String?, codes: List<String>): Observable2<List<AirlineInterface>>

    /**
     * getRank takes a nullable code and always returns an Int, while getRankOrNull needs a code
     * and may return null.
     */
    fun getRank(code: String?): Int
    fun getRankOrNull(code: String): Int?
    fun getPriority(code: String?): Int

    val count: Int

    val codes: List<String>

    /**
     * The logo drawn beside a railway carrier's trains: the railway's own one, the same for every
     * carrier code.
     */
    fun getLogoRes(code: AirlineCode): Int = R.drawable.ic_railway_logo
}
