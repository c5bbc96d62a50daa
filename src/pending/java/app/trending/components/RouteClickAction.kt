package app.trending.components

import app.mainscreen.FilterChip
import trending.routes.TrendingRoutesFilterTag

internal class RouteClickAction(
    private val onTagSelected: (TrendingRoutesFilterTag) -> Unit,
    private val chip: FilterChip,
) : () -> Unit {
    /**
     * The chip's tag is converted on every click, not once at construction.
     */
    override operator fun invoke() {
        onTagSelected(TrendingRoutesFilterTag.of(chip.tag))
    }
}
