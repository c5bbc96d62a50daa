package search.model

import java.util.Date

/** The departure dates found for one trip: [start] is the latest and [end] the earliest. */
interface DateWindow {
    val start: Date
    val end: Date
}
