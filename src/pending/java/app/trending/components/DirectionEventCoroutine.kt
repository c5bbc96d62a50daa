package app.trending.components

import app.mainscreen.MainScreenEvent
import app.scroll.Direction

internal suspend fun directionEventCoroutine(
    onEvent: (MainScreenEvent) -> Unit,
    scrollLeft: Boolean,
) {
    // When scrollLeft is true the event carries LEFT, and when it is false it carries RIGHT.
    onEvent(
        MainScreenEvent.TrendingRoutesScrollEvent(
            direction = if (scrollLeft) Direction.LEFT else Direction.RIGHT,
        ),
    )
}
