package calrenia.store

import app.booking2.SeatListProvider
import app.journey.PickingTarget
import app.journey.Product2 as Product
import io.reactivex.rxjava3.core.Single

/**
 * Seats are fetched first and the scheme after them. A failure of either fails the result.
 */
class SeatProductsProvider(
    private val aircraftSchemeProvider: AircraftSchemeProvider,
    private val seatProductsGateway: SeatListProvider,
) {

    /**
     * Returns the seat [Product]s of [target], marking as unavailable
     * those whose row is listed in the aircraft scheme.
     */
    fun getProductsForTarget(target: PickingTarget): Single<List<Product>> =
        seatProductsGateway.getSeats(target).flatMap { products ->
            aircraftSchemeProvider.loadAircraft(target.segmentId).map { scheme ->
                val unavailableRows = scheme.restrictions?.rowNumbers.orEmpty()
                // Without restrictions, every product is returned unchanged. A product in a
                // restricted row is forced unavailable, never made available.
                products.map { product ->
                    if (product.number.row in unavailableRows) product.copy(unavailable = true) else product
                }
            }
        }
}
