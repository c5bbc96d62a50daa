package actions

import app.analytics.baggage.Side
import tariff.TariffId

/**
 * What a person does on an air segment card of step 1: picks a tariff, scrolls the tariffs,
 * picks a cabin class or opens the baggage.
 */
sealed interface AirSegmentAction {

    data class TariffClick(val tariffId: TariffId) : AirSegmentAction

    data class ScrollChanged(
        val direction: Side,
        val itemCount: Int,
        val lastVisibleItemNumber: Int,
        val duration: Long,
    ) : AirSegmentAction

    data class CabinClassSelected(val cabinClassId: String, val minPriceInCents: Long) : AirSegmentAction

    data object BaggageClick : AirSegmentAction
}
