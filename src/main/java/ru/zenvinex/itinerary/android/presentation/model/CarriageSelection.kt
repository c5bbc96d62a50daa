package ru.zenvinex.itinerary.android.presentation.model

import app.search.model.Subvariant
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import java.io.Serializable

/**
 * The carriage type chosen for one train segment of the itinerary.
 */
data class CarriageSelection(
    val segmentIndex: ItinerarySegmentIndex,
    val subvariantType: Subvariant.SubvariantType,
) : Serializable
