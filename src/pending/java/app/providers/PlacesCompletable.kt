package app.providers

import qg.b_2

/**
 * Single-call producer of a b_2. PlaceProductsSupplier implements it.
 */
interface PlacesCompletable {

    operator fun invoke(): b_2
}
