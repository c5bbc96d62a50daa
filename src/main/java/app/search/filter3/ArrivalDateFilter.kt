/*
 * Bounds arrival dates by two optional dates, also read as start and end.
 */
package app.search.filter3

import java.util.Date

data class ArrivalDateFilter(
    val earliestDate: Date?,
    val latestDate: Date?,
) : SearchFilter {
    val start: Date? get() = earliestDate
    val end: Date? get() = latestDate
}
