/*
 * Abstracts loading the trains for the segments of a booking, keyed by segment id, for a given
 * record index.
 */
package app.booking.sources

import railway.booking.BookingData
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.SegmentId
import train.model.Train

interface SegmentPriceSource {

    fun loadSegmentPrices(
        booking: BookingData,
        recordIndex: Int
    ): Single<Map<SegmentId, Train>>
}
