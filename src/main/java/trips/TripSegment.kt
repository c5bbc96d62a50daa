package trips

import app.search.query.Origin
import app.search.query.Target2
import java.util.Date

/** One trip of a search as it is reported to the marketing platform: its two places and its date. */
class TripSegment(
    private val departure: Origin,
    private val arrival: Target2,
    val date: Date,
) {
    fun origin(): Origin = departure

    fun destination(): Target2 = arrival
}
