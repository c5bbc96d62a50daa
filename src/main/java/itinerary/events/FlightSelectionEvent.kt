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
    open class CarriageSelected(
        val segmentIndex: ItinerarySegmentIndex,
        val subvariantType: Subvariant.SubvariantType,
        val variantId: String,
    ) : FlightSelectionEvent()

    /**
     * The same pick as the carriage row's holder sends it: the segment, the type, the price text
     * shown on the picked carriage and the variant switched from (null when none).
     */
    class CarTypeSelected(
        segmentIndex: ItinerarySegmentIndex,
        subvariantType: Subvariant.SubvariantType,
        variantId: String,
        val fromVariantId: String?,
    ) : CarriageSelected(segmentIndex, subvariantType, variantId)

    /**
     * The share button: the route is shared as a link.
     */
    object SubmitChanges : FlightSelectionEvent()

    /**
     * The baggage checkbox changed.
     */
    data class BaggageToggled(val isBaggageSelected: Boolean) : FlightSelectionEvent()
}
