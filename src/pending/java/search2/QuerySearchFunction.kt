package search2

import app.airline.Airline
import qg.j_2

fun interface QuerySearchFunction : Function1<String, j_2<Airline>>
