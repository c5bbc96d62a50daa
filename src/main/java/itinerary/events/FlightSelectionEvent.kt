package itinerary.events

import app.search.model.SearchVariantGroup
import app.search.model.Subvariant
import ru.zenvinex.core.main.model.ItinerarySegmentIndex

/**
 * What a person does on the itinerary screen; SelectionViewModel.onAction handles each.
 */
sealed class FlightSelectionEvent {

    /**
     * Another direct flight group was picked in the selector.
     */
    data class VariantSelected(val variantGroup: SearchVariantGroup) : FlightSelectionEvent()

    /**
     * A carriage type was picked for one train segment of the variant.
     */
    data class CarriageSelected(
        val segmentIndex: ItinerarySegmentIndex,
        val subvariantType: Subvariant.SubvariantType,
        val variantId: String,
    ) : FlightSelectionEvent()

    /**
     * The share button: the route is shared as a link.
     */
    object SubmitChanges : FlightSelectionEvent()

    /**
     * The baggage checkbox changed.
     */
    data class BaggageToggled(val isBaggageSelected: Boolean) : FlightSelectionEvent()

    /**
     * The upsale sheet was closed.
     */
    object Dismiss : FlightSelectionEvent()
}
