/*
 * Declares cart actions for seat selection as Completables: reset, confirm, and adding or removing
 * an offer. Also declares an Observable stream of the current ProductState.
 */
package app.seatselection.galvero

import cyrovia.RegistrationOffer.PlainRegistrationOffer
import productstate.ProductState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

internal interface SeatSelectionGalveRoInteractor {
    fun resetCart(): Completable

    fun confirmSeats(): Completable

    fun addProduct(product: PlainRegistrationOffer): Completable

    fun removeProduct(product: PlainRegistrationOffer): Completable

    fun observeStep2Data(): Observable<ProductState>
}
