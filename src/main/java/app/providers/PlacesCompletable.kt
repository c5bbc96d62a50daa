package app.providers

import io.reactivex.rxjava3.core.Completable

/**
 * Single-call producer of a Completable. PlaceProductsSupplier implements it.
 */
interface PlacesCompletable {

    operator fun invoke(): Completable
}
