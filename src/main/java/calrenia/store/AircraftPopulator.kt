/*
 * Combines the seat products and the aircraft seat scheme for whichever target pickFlow makes
 * active, yielding an Aircraft whose available seats carry the product's availability and comfort
 * level. For each target both loads run together through Single.zip, and populateAircraft then
 * walks rows and seats, matching each AvailableSeat to a product by row number and seat number.
 */
package calrenia.store

import app.booking2.SeatListProvider
import app.journey.Aircraft
import app.journey.Aircraft.AircraftRow
import app.journey.Aircraft.SeatItem
import app.journey.Aircraft.SeatItem.AvailableSeat
import app.journey.Product2 as Product
import seat.model.SeatNumber as ProductKey
import app.drarevan.picking.FlowStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class AircraftPopulator(
    private val pickFlow: FlowStore,
    private val productsGateway: SeatListProvider,
    private val aircraftSchemeProvider: AircraftSchemeProvider,
) {

    /**
     * switchMapSingle drops an unfinished load when a newer target arrives, so only the latest
     * target's aircraft is emitted; an error from either load ends the stream.
     */
    val aircraftFlow: Observable<Aircraft> = pickFlow.activeTargetStream.switchMapSingle { target ->
        Single.zip(
            productsGateway.getSeats(target),
            aircraftSchemeProvider.loadAircraft(target.segmentId),
            this::populateAircraft
        )
    }

    private fun populateAircraft(products: List<Product>, aircraft: Aircraft): Aircraft {
        // When two products share a number, associateBy keeps the last one.
        val map = products.associateBy { it.number }
        return aircraft.copy(rows = aircraft.rows.map { it.markRowSeats(map) })
    }

    private fun AircraftRow.markRowSeats(productsMap: Map<ProductKey, Product>): AircraftRow {
        return copy(seats = seats.map { it.markSeatProduct(this, productsMap) })
    }

    private fun SeatItem.markSeatProduct(
        row: AircraftRow,
        productsMap: Map<ProductKey, Product>,
    ): SeatItem =
        when (this) {
            is AvailableSeat -> {
                val productKey = ProductKey(
                    row.number,
                    seatNumber
                )
                val product = productsMap.get(productKey)
                // A seat with no matching product is marked unavailable.
                val isAvailable = product?.isAvailable ?: false
                val comfortLevel = product?.comfortLevel?.let { it.id } ?: ""
                this.copy(
                    isAvailable = isAvailable,
                    comfortLevel = comfortLevel,
                )
            }

            else -> this
        }

}
