/*
 * Click handler bound to one filter chip: invoking it passes that chip's tag to onTagSelected.
 */
package app.trending.components

import app.mainscreen.FilterChip
import trending.routes.TrendingRoutesFilterTag

internal class RouteClickAction(
    private val onTagSelected: (TrendingRoutesFilterTag) -> Unit,
    private val chip: FilterChip,
) : () -> Unit {
    override operator fun invoke() {
        onTagSelected(chip.tag)
    }
}
