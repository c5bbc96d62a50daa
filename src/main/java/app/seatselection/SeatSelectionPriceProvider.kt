/*
 * Maps each seat selection state to an optional minimum price: a value only while seats are
 * selected, empty for loading or no seats.
 */
package app.seatselection

import app.option.Option
import app.option.toOption
import seatstatus.PriceStateSource
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.Price

internal class SeatSelectionPriceProvider(seatSelectionStateProvider: SeatSelectionStateProvider) :
    PriceStateSource {

    /**
     * Built once in the constructor, so every caller of getPriceState shares this same mapped
     * stream.
     */
    private val priceState: Observable<Option<Price>> =
        seatSelectionStateProvider.seatSelectionState.map { sss ->
            (sss as? SeatSelectionState.SeatsSelected)?.minPrice.toOption()
        }

    override fun getPriceState(): Observable<Option<Price>> {
        return priceState
    }
}
