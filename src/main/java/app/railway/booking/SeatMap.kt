package app.railway.booking

import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentIndex

/**
 * Карта мест
 *
 * @constructor Конструирует экземпляр [SeatMap]
 *
 * @param segmentIndexToSeat  Мапа, где ключ - сегмент, значение - мапа, ключ которой
 * номер мэппингового пассажира, а значение размещение пассажира
 */
class SeatMap(segmentIndexToSeat: Map<SegmentIndex, Map<PassengerIndex, RailwayPlacing>>) {

    /**
     * Мапа, где ключ - сегмент, значение - мапа, ключ которой номер мэппингового пассажира,
     * а значение размещение пассажира
     */
    val segments = segmentIndexToSeat
}
