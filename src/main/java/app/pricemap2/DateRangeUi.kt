package app.pricemap2

import java.util.Date

/**
 * fromStart and fromEnd are null when the query holds a single trip.
 */
class DateRangeUi(
    val toStart: Date,
    val toEnd: Date,
    val isToFlexAble: Boolean,
    val fromStart: Date?,
    val fromEnd: Date?,
    val isFromFlexAble: Boolean,
) {
    // A score above 2 switches the dates to the compact "dd.MM" format
    val flexibilityScore =
        (if (isToFlexAble) 2 else 1) + (if (isFromFlexAble) 2 else if (fromStart != null) 0 else 1)
}
