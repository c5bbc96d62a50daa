/*
 * Pairs a list of itineraries with the subvariants offered for them.
 */
package app.search.model

import java.io.Serializable

class SegmentSubvariants(
    val trips: List<Itinerary>,
    val subvariants: List<Subvariant>
) : Serializable
