/*
 * Builds the carriage utilities card for the selected carriage: its amenity items followed by up
 * to two tooltip icons, one for bedding and one for missing electronic registration.
 * getSegmentProducts wraps the work in a Maybe. Unless a lookup throws, that Maybe emits exactly
 * one item and never completes empty.
 */
package app.di.session

import app.railway.adapter.CarriageUtilitiesRailwaySeatsAdapterItem
import railway.booking.CarriageSelector
import app.carriage.CarriageService
import genderpicker.IconRes
import app.resources.StringRes
import labels.toAmenityItems
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import app.segment.PassengerSegment
import app.segment.SegmentSelection2
import app.seatselection5.TooltipIcon

class SegmentProductsProvider {

    /**
     * Paid bedding takes precedence over included bedding. With products present the paid icon is
     * shown whatever isBeddingInclude says. With no products but BEDCLOTHES present the included
     * icon is shown. With neither the result is null, which listOfNotNull drops.
     */
    private fun createBeddingItem(hasPaidBedding: Boolean, isBeddingInclude: Boolean): TooltipIcon? {
        return when {
            hasPaidBedding -> TooltipIcon(IconRes.bedding, StringRes.paidBedding)
            isBeddingInclude -> TooltipIcon(IconRes.bedding, StringRes.beddingIncluded)
            else -> null
        }
    }

    /**
     * The icon is added only when the carriage lacks electronic registration; when registration
     * exists nothing is added.
     */
    private fun createElectronicRegistrationItem(hasElectronicRegistration: Boolean)
    : TooltipIcon? {
        return when {
            !hasElectronicRegistration -> TooltipIcon(IconRes.electronicRegistration,
                StringRes.noElectronicRegistration
            )
            else -> null
        }
    }

    private fun emitSegmentProducts(segmentSelection: SegmentSelection2,
                                    segment: PassengerSegment,
                                    products: CarriageSelector,
                                    segmentProductsProvider: SegmentProductsProvider,
                                    emitter: MaybeEmitter<CarriageUtilitiesRailwaySeatsAdapterItem>) {

        // The carriage and the products check both use the selection's carriageId, so the card
        // always describes the carriage currently selected in the segment.
        val carriage = segment.getCarriage(segmentSelection.carriageId)
        val hasProducts = products.hasProducts(segmentSelection.id, segmentSelection.carriageId)
        val hasBedding = carriage.utilities.contains(CarriageService.BEDCLOTHES)
        val hasElectronicRegistration = carriage.hasElectronicRegistration
        val amenities = carriage.utilities.toAmenityItems()
        val items = listOfNotNull(
            segmentProductsProvider.createBeddingItem(hasProducts, hasBedding),
            segmentProductsProvider.createElectronicRegistrationItem(
                hasElectronicRegistration
            )
        )
        // Amenities come first, then the tooltip icons in bedding, then registration, order.
        emitter.onSuccess(CarriageUtilitiesRailwaySeatsAdapterItem(
            segmentSelection.id,
            amenities + items,
            carriage.hasCompartmentPlaces()
        )
        )
    }

    fun getSegmentProducts(
        segment: PassengerSegment,
        products: CarriageSelector,
        segmentSelection: SegmentSelection2
    ): Maybe<CarriageUtilitiesRailwaySeatsAdapterItem> {
        return Maybe.create {
            emitSegmentProducts(segmentSelection, segment, products, this, it)
        }
    }
}
