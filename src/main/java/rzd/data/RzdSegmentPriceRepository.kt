/*
 * Fetches the trains for one booking record from the network source and turns them into a map
 * keyed by segment position. Each train's list index becomes its SegmentIndex and recordIndex
 * becomes its RecordIndex, so with recordIndex 2 the third train is keyed (2, 2).
 */
package rzd.data

import app.booking.sources.SegmentPriceSource
import app.carriage2.TrainModelFactory
import app.evteto.EvteToRepository
import railway.booking.BookingData
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.model.SegmentIndex
import ru.zenvinex.rzd.data.network.model.TrainJson
import train.model.Train

class RzdSegmentPriceRepository(private val networkDataSource: EvteToRepository) : SegmentPriceSource {

    override fun loadSegmentPrices(booking: BookingData, recordIndex: Int): Single<Map<SegmentId, Train>> {
        return networkDataSource.fetchTrains(booking.bookingToken, recordIndex)
            .map { trainJsonList -> recordIndex.toSegmentPriceMap(trainJsonList) }
    }

    private fun Int.toSegmentPriceMap(trainJsonList: List<TrainJson>): Map<SegmentId, Train> {
        return trainJsonList.mapIndexed { index, train ->
            SegmentId(RecordIndex(this@toSegmentPriceMap), SegmentIndex(index)).let {
                // The same SegmentId is used as the map key and passed to TrainModelFactory, so
                // key and model are built from one value.
                it to TrainModelFactory(train, it).invoke()
            }
        }.associate { it }
    }
}
