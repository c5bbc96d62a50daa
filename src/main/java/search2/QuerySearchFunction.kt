/*
 * Function type mapping a nullable query to a Maybe of one airline.
 */
package search2

import app.airline.Airline
import io.reactivex.rxjava3.core.Maybe

fun interface QuerySearchFunction : Function1<String?, Maybe<Airline>>
