package search2

import app.airline.Airline
import qg.j_2

interface CodesSearchFunction : Function1<List<String>, j_2<List<Airline>>>
