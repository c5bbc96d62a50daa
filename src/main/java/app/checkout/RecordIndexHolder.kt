/*
 * Exposes a nullable map from RecordIndex to SeatMap through getRecordMap() or recordMap, calling
 * getRecordMap() on every read, and forwards refreshRecords() to onRefreshRecords().
 */
package app.checkout

import app.railway.booking.SeatMap
import ru.zenvinex.core.main.model.RecordIndex

abstract class RecordIndexHolder {

    abstract fun getRecordMap(): Map<RecordIndex, SeatMap>?

    val recordMap: Map<RecordIndex, SeatMap>?
        @JvmName("recordMapValue") get() = getRecordMap()

    protected abstract fun onRefreshRecords()

    fun refreshRecords() {
        onRefreshRecords()
    }
}
