/*
 * Reports a trending-routes scroll through onEvent, wrapping the given direction as
 * isScrollingLeft in a scroll event; it never suspends.
 */
package app.trending.components

import app.mainscreen.MainScreenEvent
import app.trendingroutes.TrendingRoutesScrollParams

internal suspend fun directionEventCoroutine(
    onEvent: (MainScreenEvent) -> Unit,
    scrollLeft: Boolean,
) {
    onEvent(
        MainScreenEvent.TrendingRoutesScrollEvent(
            TrendingRoutesScrollParams(isScrollingLeft = scrollLeft),
        ),
    )
}
