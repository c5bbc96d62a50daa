/*
 * Supplies the cart, the available offer and the reserved offer as Observables, with absent offers
 * carried as Option. Adding and removing an offer are Completable calls.
 */
package app.seatselection.galvero

import cyrovia.RegistrationOffer.PlainRegistrationOffer
import app.option.Option
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface SeatSelectionGalveRoRepo {
    fun cartState(): Observable<out GalveRoCart>
    fun availableProducts(): Observable<Option<PlainRegistrationOffer>>
    val reservedProducts: Observable<Option<PlainRegistrationOffer>>

    fun addProduct(product: PlainRegistrationOffer): Completable

    fun removeProduct(product: PlainRegistrationOffer): Completable
}
