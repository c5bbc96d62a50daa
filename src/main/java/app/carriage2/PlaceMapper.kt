/*
 * Turns a PlaceJson entry into a domain place, choosing the result's shape from the reservation
 * type. mapPlace sends usual reservations to buildSinglePlace, which keeps one seat number and its
 * place type. Two-place and four-place reservations go to buildSeatsPlace, which keeps the whole
 * seat range with the matching multi-seat mode. Both builders copy the segment, carriage and
 * compartment number, build the min, max and service prices in the provider currency, and derive
 * the refund status from the compartment flags.
 */
package app.carriage2

import railway.PlaceInfo
import railway.RailwayNegotiationPlace
import railway.RailwayPlace
import app.compartment.Compartment
import app.compartment.MultiSeatMode
import app.carriage.CarriageId
import app.locale.codes.CurrencyCode
import app.seatmap2.PlaceReservationType
import app.seats2.SeatNumber
import app.passenger.tariff.RefundStatus
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.rzd.data.network.model.PlaceJson

class PlaceMapper {

    private fun buildSeatsPlace(
        placeJson: PlaceJson,
        compartment: Compartment,
        carriageId: CarriageId,
        segmentId: SegmentId,
        negotiationType: MultiSeatMode
    ): RailwayNegotiationPlace {
        return RailwayNegotiationPlace(
            segmentId = segmentId,
            carriageId = carriageId,
            compartmentNumber = compartment.number,
            seats = placeJson.seatsRange.map {
                SeatNumber(it)
            },
            minPrice = Price(
                amount = placeJson.price.minAmount,
                currency = CurrencyCode(placeJson.price.providerCurrency)
            ),
            maxPrice = Price(
                amount = placeJson.price.maxAmount,
                currency = CurrencyCode(placeJson.price.providerCurrency)
            ),
            negotiationType = negotiationType,
            defaultNonRefundableDiscount = compartment.toCompartmentOption(),
            service = Price(
                amount = placeJson.price.service,
                currency = CurrencyCode(placeJson.price.providerCurrency)
            )
        )
    }

    /**
     * Only the single seat field and its place type are used; seatsRange is ignored for usual
     * places.
     */
    private fun buildSinglePlace(
        placeJson: PlaceJson,
        compartment: Compartment,
        carriageId: CarriageId,
        segmentId: SegmentId
    ): RailwayPlace = RailwayPlace(
        segmentId = segmentId,
        carriageId = carriageId,
        compartmentNumber = compartment.number,
        number = placeJson.seat,
        type = toDomainCompartment(placeJson.carPlaceType),
        minPrice = Price(
            amount = placeJson.price.minAmount,
            currency = CurrencyCode(placeJson.price.providerCurrency)
        ),
        maxPrice = Price(
            amount = placeJson.price.maxAmount,
            currency = CurrencyCode(placeJson.price.providerCurrency)
        ),
        defaultNonRefundableDiscount = compartment.toCompartmentOption(),
        service = Price(
            amount = placeJson.price.service,
            currency = CurrencyCode(placeJson.price.providerCurrency)
        )
    )

    /**
     * Branches are checked in order. If hasNonRefundableTariff is false, the result is
     * REFUNDABLE. If both flags are true, it is NON_REFUNDABLE. If only hasNonRefundableTariff is
     * true, it is Selectable(false).
     */
    private fun Compartment.toCompartmentOption(): RefundStatus =
        when {
            hasNonRefundableTariff.not() -> RefundStatus.Refundable
            onlyNonRefundableTariff -> RefundStatus.NonRefundable
            else -> RefundStatus.HasNonRefundable(false)
        }

    fun mapPlace(
        placeJson: PlaceJson,
        placeReservationType: PlaceReservationType,
        compartment: Compartment,
        carriageId: CarriageId,
        segmentId: SegmentId
    ): PlaceInfo = when (placeReservationType) {
        PlaceReservationType.USUAL ->
            buildSinglePlace(
                placeJson = placeJson,
                compartment = compartment,
                carriageId = carriageId,
                segmentId = segmentId
            )

        PlaceReservationType.TWO_PLACES_AT_ONCE ->
            buildSeatsPlace(
                placeJson = placeJson,
                compartment = compartment,
                carriageId = carriageId,
                segmentId = segmentId,
                negotiationType = MultiSeatMode.TWO_PLACES_AT_ONCE
            )

        PlaceReservationType.FOUR_PLACES_AT_ONCE ->
            buildSeatsPlace(
                placeJson = placeJson,
                compartment = compartment,
                carriageId = carriageId,
                segmentId = segmentId,
                negotiationType = MultiSeatMode.FOUR_PLACES_AT_ONCE
            )
    }
}
