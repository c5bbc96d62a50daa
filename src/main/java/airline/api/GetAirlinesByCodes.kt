/*
 * Exposes multi-airline lookup as a codes search function, handing the code list unchanged to
 * findAirlines.
 */
package airline.api

import app.airline.Airline
import io.reactivex.rxjava3.core.Maybe as Observable2
import search2.CodesSearchFunction

class GetAirlinesByCodes(private val airlinesRepo: AirlinesRepo) : CodesSearchFunction {

    override fun invoke(codes: List<String>): Observable2<List<Airline>> = airlinesRepo.findAirlines(codes)
}
