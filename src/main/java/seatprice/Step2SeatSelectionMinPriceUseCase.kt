package seatprice

import app.di.network.SegmentsInquiry
import app.option.Option
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.Price

/**
 * The lowest price among the seats offered on the booking's segments at the seat selection step;
 * None while no seat is offered.
 */
class Step2SeatSelectionMinPriceUseCase(
    private val segmentsInquiry: SegmentsInquiry,
) {

    fun minPrice(): Observable<Option<Price>> =
        segmentsInquiry.segmentPickInfos.map { segments ->
            Option.of(segments.flatMap { it.availableProducts }.map { it.price }.minOrNull())
        }
}
