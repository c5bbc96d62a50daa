/*
 * Trip filter action setting a transfer count for the trip at tripIndex; the count may be null.
 */
package app.filters

import app.search.filter3.TransfersCountFilter

class TripCountChange(
    val tripIndex: Int,
    val count: TransfersCountFilter.TransferCount?
) : TripFilterAction
