package search.model

import java.util.Date

/** The arrival dates found for one trip: [start] is the latest and [end] the earliest. */
interface DatePeriod {
    val start: Date
    val end: Date
}
