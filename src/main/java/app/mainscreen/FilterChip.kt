/*
 * Holds one trending-routes filter tag with its label and selection state.
 */
package app.mainscreen

import text.UiText
import trending.routes.TrendingRoutesFilterTag

class FilterChip(
    val tag: TrendingRoutesFilterTag,
    val displayedText: UiText,
    val isSelected: Boolean
)
