/*
 * Exposes airline lookup as a query search function, passing each code unchanged to findAirline.
 */
package airline.api

import app.airline.Airline
import io.reactivex.rxjava3.core.Maybe as Observable2
import search2.QuerySearchFunction

class GetAirlineByCode(private val airlinesRepo: AirlinesRepo) : QuerySearchFunction {

    override fun invoke(code: String?): Observable2<Airline> = airlinesRepo.findAirline(code)
}
