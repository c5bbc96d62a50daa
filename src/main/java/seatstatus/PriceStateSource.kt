package seatstatus

import app.option.Option
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.Price

/**
 * The seat selection's price as the booking steps show it: the cheapest seat on offer, or none
 * while no seats are offered.
 */
interface PriceStateSource {
    fun getPriceState(): Observable<Option<Price>>
}
