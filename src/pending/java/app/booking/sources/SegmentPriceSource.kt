package app.booking.sources

import railway.booking.BookingData
import qg.v_2
import ru.zenvinex.core.main.model.SegmentId
import train.model.Train

interface SegmentPriceSource {

    /**
     * The result maps each SegmentId to its Train for this booking and recordIndex.
     */
    fun loadSegmentPrices(
        booking: BookingData,
        recordIndex: Int
    ): v_2<Map<SegmentId, Train>>
}
