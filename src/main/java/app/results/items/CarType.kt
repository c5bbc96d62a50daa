package app.results.items

import app.search.model.Subvariant
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import text.UiText

/**
 * One carriage type offered on a train segment: its label, free seats and price, and whether it
 * is the one chosen for that segment.
 */
data class CarType(
    val trainIndex: Int,
    val title: Int,
    val segmentIndex: ItinerarySegmentIndex,
    val subvariantType: Subvariant.SubvariantType,
    val availableTickets: UiText?,
    val price: UiText,
    val isSelected: Boolean,
)
