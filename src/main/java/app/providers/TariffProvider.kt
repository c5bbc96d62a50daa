/*
 * Contract for computing the tariffs that apply to one passenger on one chosen place within a
 * segment. DefaultTariffProvider implements it, returning the base tariff followed by any discount
 * tariffs.
 */
package app.providers

import app.passenger.railway.RailwayPassenger
import app.passenger.tariff.PassengerTariff
import app.seatselection2.Selection
import app.segment.PassengerSegment
import app.segment.SegmentSelection2

interface TariffProvider {

    /**
     * Определяет тарифы пассажира для выбранного места в сегменте.
     */
    fun defineTariffs(
        passenger: RailwayPassenger,
        segment: PassengerSegment,
        selection: SegmentSelection2,
        placeSelection: Selection,
        isSameCarrierInAllSegments: Boolean,
    ): List<PassengerTariff>
}
