/*
 * Wraps a place together with its transport segments so search can match the whole group: code and
 * text checks run over the segments and the place alike, both ignoring case.
 */
package app.inject.search

import travel.model.Location2

class PlaceGroup(
    val place: Location2,
    /**
     * Трансферы или информация об остановке
     */
    val children: List<Location2.TransportSegment> = emptyList(),
) {
    private val allNodes = children + place

    /**
     * Zero unless the place is LocationDetails.
     */
    val placeCount: Int get() = (place as? Location2.LocationDetails)?.placeCount() ?: 0

    fun hasCode(code: String): Boolean = allNodes.any { it.code.code.equals(code, true) }

    fun containsTextInValues(text: String): Boolean =
        allNodes.any { numbersPlaceLocation2 ->
            numbersPlaceLocation2.shortTranslation.values.any {
                // Case-insensitive, like hasCode.
                it.contains(
                    text,
                    ignoreCase = true
                )
            }
        }
}
