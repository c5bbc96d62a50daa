/*
 * Function type mapping a list of codes to a Maybe of airlines.
 */
package search2

import app.airline.Airline
import io.reactivex.rxjava3.core.Maybe

interface CodesSearchFunction : Function1<List<String>, Maybe<List<Airline>>>
