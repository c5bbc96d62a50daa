/*
 * Search bar content made of two texts around a trip count.
 */
package app.search.model4

import text.UiText

data class SearchBarComposite(
    val startPart: UiText,
    val acrossTripCount: Int,
    val endPart: UiText,
) : SearchBarItem
